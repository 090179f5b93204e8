package command;

/**
 * Sends the read acknowledgement to its URL off the main thread (ConversationCommand, when called on the main
 * thread).
 */
public final class ReadAckSendTask implements Runnable {
    public final ConversationCommand command;
    public final String url;

    public ReadAckSendTask(ConversationCommand command, String url) {
        this.command = command;
        this.url = url;
    }

    @Override
    public final void run() {
        command.sendRequest(url);
    }
}
