/*
 * Database task with two modes fixed at construction. Mode 0 reports whether the placeholder
 * welcome dialog row exists. Any other mode deletes the row whose dialog_id is TEMP_DIALOG and
 * returns null.
 */
package app.chat.dialog;

import android.database.Cursor;

import db.Task;
import logging.Logger;
import storage.DatabaseTable;

public final class SyncJob implements Task {
    public final int mode;
    public final DialogManager repository;

    public SyncJob(DialogManager dialogManager, int i) {
        this.mode = i;
        this.repository = dialogManager;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        DatabaseTable table = this.repository;
        switch (i) {
            case 0:
                // Whether the welcome dialog is stored
                Cursor query = table.database.query("select * from dialogs where dialog_id = ?", "KEY_WELCOME_DIALOG_ID");
                // A null cursor is reported as not stored.
                if (query != null) {
                    Boolean bl;
                    try {
                        bl = query.moveToFirst() ? Boolean.TRUE : Boolean.FALSE;
                    } catch (Throwable th) {
                        try {
                            query.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    query.close();
                    return bl;
                }
                return Boolean.FALSE;
            default:
                // The number of deleted rows is not checked; a missing row ends the same way.
                table.database.delete("dialog_id=?", new String[]{"TEMP_DIALOG"});
                Logger.debug("AmsDialogs", "Finished removing dialog");
                return null;
        }
    }
}
