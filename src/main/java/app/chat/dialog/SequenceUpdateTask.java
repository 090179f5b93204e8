/*
 * Database task that advances a dialog's stored last_server_sequence only when the new value
 * follows the stored one by exactly the given gap. It returns Boolean true or false for whether a
 * row changed. When asked, it broadcasts the dialog. When nothing changed, it reads back the
 * stored sequence and logs it.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;

import db.Database;
import db.Task;
import logging.Logger;
import storage.DatabaseTable;

public final class SequenceUpdateTask implements Task {
    public final DialogManager repository;
    public final String dialogId;
    public final boolean refreshDialog;
    public final int lastSequence;
    public final int gap;
    public final ConversationSession dialog;

    public SequenceUpdateTask(DialogManager dialogManager, int lastSequence, int gap, String dialogId,
                              ConversationSession ds, boolean refreshDialog) {
        this.repository = dialogManager;
        this.lastSequence = lastSequence;
        this.gap = gap;
        this.dialogId = dialogId;
        this.dialog = ds;
        this.refreshDialog = refreshDialog;
    }

    @Override
    public final Object call() {
        DatabaseTable table = this.repository;
        table.getClass();
        ContentValues values = new ContentValues();
        values.put("last_server_sequence", this.lastSequence);
        String dialogId = this.dialogId;
        // Only updates when the stored sequence plus the gap equals the new sequence
        StringBuilder sb = new StringBuilder("dialog_id=? and last_server_sequence+");
        sb.append(this.gap).append(" = ");
        // Example: gap 1 and lastSequence 5 give "dialog_id=? and last_server_sequence+1 = 5",
        // which matches only a stored 4. A stored 3 updates nothing and yields false. Only
        // dialogId is bound; the two ints are written into the SQL text.
        sb.append(this.lastSequence);
        Database database = table.database;
        String[] obj = new String[]{dialogId};
        int updatedRows = database.update(values, sb.toString(), obj);
        Logger.debug("AmsDialogs", "update sequence " + this.lastSequence + " for " + this.dialogId + ". gap = " + this.gap + ". updated rows = " + updatedRows);
        // The broadcast goes out before the result is known, so it is sent even when no row
        // changed.
        if (this.dialog != null && this.refreshDialog) {
            DialogManager.sendDialogBroadcast(this.dialog);
        }
        if (updatedRows > 0) {
            return true;
        }
        // Used only for diagnostics: the result stays false whatever is read, and the cursor is
        // closed before returning.
        Cursor cursor = database.query("select last_server_sequence from dialogs where dialog_id =?", obj);
        if (cursor.moveToFirst()) {
            Logger.debug("AmsDialogs", "No rows updated! last sequence stored in db : " + cursor.getInt(cursor.getColumnIndex("last_server_sequence")));
        }
        cursor.close();
        return false;
    }
}
