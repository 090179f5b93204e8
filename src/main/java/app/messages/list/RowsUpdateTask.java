package app.messages.list;

import java.util.ArrayList;

/**
 * Hands changed message rows to the loader's list on the list view's thread (MessagesListLoader.onConversationUpdated).
 */
public final class RowsUpdateTask implements Runnable {
    public final MessagesListLoader loader;
    public final ArrayList rows;

    public RowsUpdateTask(MessagesListLoader loader, ArrayList rows) {
        this.loader = loader;
        this.rows = rows;
    }

    @Override
    public final void run() {
        loader.state.updateMessages(rows, false);
    }
}
