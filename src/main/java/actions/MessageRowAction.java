package actions;

import app.chat.dialog.FullMessageRow;
import app.messages.list.MessageList;
import app.messages.list.MessagesListLoader;

/** Kind 10: a message was removed from the store, so its row (the one that compares equal to it) leaves the list. */
public final class MessageRowAction implements Runnable {
    public final MessagesListLoader loader;
    public final int kind;
    public final FullMessageRow row;

    public MessageRowAction(MessagesListLoader loader, int kind, FullMessageRow row) {
        this.loader = loader;
        this.kind = kind;
        this.row = row;
    }

    @Override
    public void run() {
        if (kind != 10) {
            return;
        }
        MessageList list = loader.state;
        for (int i = 0; i < list.items.size(); i++) {
            FullMessageRow item = list.items.get(i);
            if (item != null && item.compareWith(row) == 0) {
                list.removeItem(i, "removeMessage");
                list.updateCounts(i, -1);
                return;
            }
        }
    }
}
