package reload;

import app.messages.list.MessageList;

/**
 * Kind 1: the conversation list is emptied (its history was cleared, or the welcome rows went and the brand reloads);
 * with {@code addFirstMessage} the welcome message is put back as its first row. The store's fresh rows come after
 * through the loader's range query.
 */
public final class ReloadTask implements Runnable {
    public final int kind;
    public final MessageList list;
    public final boolean addFirstMessage;

    public ReloadTask(int kind, MessageList list, boolean addFirstMessage) {
        this.kind = kind;
        this.list = list;
        this.addFirstMessage = addFirstMessage;
    }

    @Override
    public void run() {
        if (kind == 1) {
            list.resetLoading();
            list.resetItems();
            if (addFirstMessage) {
                list.addFirstMessage();
            }
        }
    }
}
