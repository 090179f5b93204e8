package app.messages.list;

import app.chat.dialog.ConversationManager;
import logging.Logger;

/**
 * Deletes the stored co-browse messages (message type 25) from the messages table (MessageListTask).
 */
public final class CoBrowseMessagesRemoval implements Runnable {
    public final ConversationManager target;

    public CoBrowseMessagesRemoval(ConversationManager target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Logger.debug("AmsMessages", "removeCoBrowseMessage: Remove cobrowse messages from database");
        target.database.delete("type=?", new String[]{String.valueOf(25)});
    }
}
