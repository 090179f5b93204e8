package app.chat.dialog;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.database.DatabaseRegistry;
import db.Task;
import logging.Logger;

/**
 * Writes the texts of a closed dialog's queried messages into the messages table (DispatchRunnable kind 0) in one
 * transaction on the database thread. A null list writes nothing.
 */
public final class DialogMessagesUpdateTask implements Task {
    public final ConversationManager messages;
    public final ArrayList queried;
    public final String dialogId;

    public DialogMessagesUpdateTask(ConversationManager messages, ArrayList queried, String dialogId) {
        this.messages = messages;
        this.queried = queried;
        this.dialogId = dialogId;
    }

    @Override
    public Object call() {
        if (queried != null) {
            Logger.debug("AmsMessages", "updateMultipleMessages: Start updating messages for dialogId = " + dialogId);
            SQLiteDatabase db = DatabaseRegistry.getInstance().helper.getWritableDatabase();
            db.beginTransaction();
            try {
                new DispatchRunnable(messages, queried, 0, dialogId).run();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return null;
    }
}
