/*
 * Reads a dialog's stored concurrent_requests_counter through the manager's database, logs it with
 * delta, and writes back the sum. Being a Runnable, it does the read and the write in one run on
 * whatever thread executes it. A negative delta lowers the count.
 */
package tasks;

import android.content.ContentValues;
import android.database.Cursor;

import app.chat.dialog.DialogManager;
import db.Database;
import logging.Logger;

/**
 * Adds delta to a dialog's stored concurrent_requests_counter (AgentProfileRequest: one more request in progress),
 * as app.chat.dialog.RequestCounterUpdateTask mode 0 does for a conversation.
 */
public final class DialogUpdateRequest implements Runnable {
    public final DialogManager dialogs;
    public final String dialogId;
    public final int delta;

    public DialogUpdateRequest(DialogManager dialogs, String dialogId, int delta) {
        this.dialogs = dialogs;
        this.dialogId = dialogId;
        this.delta = delta;
    }

    @Override
    public final void run() {
        Database database = dialogs.database;
        int inProgress = 0;
        // The cursor is closed by try-with-resources; a null cursor or no matching row leaves
        // inProgress at 0, so the write stores delta itself (delta 1 stores 1).
        try (Cursor cursor = database.query(new String[]{"concurrent_requests_counter"}, "dialog_id = ? ", new String[]{dialogId})) {
            if (cursor != null && cursor.moveToFirst()) {
                inProgress = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
            }
        }
        Logger.debug("AmsDialogs", "update request for dialog in DB: " + dialogId + ", requests in progress: " + inProgress + " added value = " + delta);
        ContentValues contentValues = new ContentValues();
        // Example: a stored 2 with delta 1 writes 3, and with delta -1 writes 1; nothing holds the
        // sum at zero or above.
        contentValues.put("concurrent_requests_counter", inProgress + delta);
        database.update(contentValues, "dialog_id=?", new String[]{dialogId});
    }
}
