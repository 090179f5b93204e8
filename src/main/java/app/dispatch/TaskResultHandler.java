package app.dispatch;

import db.TaskListener;
import logging.Logger;

/**
 * Result of the clear-history deletes that AppComponent runs on the database thread (kind 11: the closed
 * conversations' messages, 12: the closed dialogs, 13: the closed conversations); each answers with the
 * number of rows removed. What else the app did with it is lost: not in the tree; the count is
 * only logged.
 */
public final class TaskResultHandler implements TaskListener {
    public final int kind;

    public TaskResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        String rows = kind == 11 ? "messages" : kind == 12 ? "dialogs" : "conversations";
        Logger.debug("Messaging", "clearHistory: removed closed " + rows + ": " + result);
    }
}
