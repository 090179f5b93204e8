package command;

import infra.DialogCallback;
import logging.Logger;

/**
 * The pusher's answer to a read acknowledgement (ConversationCommand type 0): the command's callback
 * gets the acknowledged conversation id, or the failure. The id stays marked as acknowledged either
 * way, so a failed acknowledgement is not sent again.
 */
public final class ReadAckResponseListener implements DialogCallback {
    private final ConversationCommand command;

    public ReadAckResponseListener(ConversationCommand command) {
        this.command = command;
    }

    @Override
    public void onSuccess(Object response) {
        Logger.debug("SendReadAcknowledgementCommand", "Read ack sent for: " + command.fileId);
        if (command.callback != null) {
            command.callback.onSuccess(command.fileId);
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.warn("SendReadAcknowledgementCommand", "Failed to send read ack for: " + command.fileId + ": " + error);
        if (command.callback != null) {
            command.callback.onError(error);
        }
    }
}
