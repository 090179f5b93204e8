/*
 * Database task that runs in one of two modes, picked by which constructor built it. One mode
 * writes a dialog id into a single message row and notifies the ConversationManager. The other
 * checks whether a message exists with a fixed server sequence, a given timestamp and a given
 * dialog id. The store supplies both the database and the update callback.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;

import db.Task;
import logging.Logger;

public final class MessageDialogTask implements Task {
    public final String dialogId;
    public final long rowId;
    public final ConversationManager store;
    public final int mode;

    /**
     * The argument order selects the mode: (store, long, String) gives mode 1, the lookup, in
     * which rowId is matched against the timeStamp column rather than _id.
     */
    public MessageDialogTask(ConversationManager store, long rowId, String dialogId) {
        this.mode = 1;
        this.store = store;
        this.rowId = rowId;
        this.dialogId = dialogId;
    }

    /**
     * (store, String, long) gives mode 0, the update, in which rowId is the message's _id.
     */
    public MessageDialogTask(ConversationManager store, String dialogId, long rowId) {
        this.mode = 0;
        this.store = store;
        this.dialogId = dialogId;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                ContentValues values = new ContentValues();
                values.put("dialogId", this.dialogId);
                // Only the dialogId column changes. The count of affected rows is only logged, and
                // the callback below runs even when that count is 0.
                int updated = this.store.database.update(values, "_id=? ", new String[]{String.valueOf(this.rowId)});
                Logger.debug("AmsMessages", "updateMessageDialogServerIdAndTime , rowId to update = " + this.rowId + ", updated = " + updated);
                this.store.onMessageDialogUpdated(this.rowId);
                return null;
            }
            default: {
                // Returns Boolean.TRUE as soon as a first row exists; the finally block still
                // closes the cursor on that early return. A null cursor gives Boolean.FALSE.
                Cursor cursor = this.store.database
                        .rawQuery("SELECT * FROM messages WHERE serverSequence=? AND timeStamp=? AND dialogId=?", -7, this.rowId, this.dialogId);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            return Boolean.TRUE;
                        }
                    } finally {
                        cursor.close();
                    }
                }
                return Boolean.FALSE;
            }
        }
    }
}
