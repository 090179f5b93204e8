/*
 * Writes a ConversationSession to the dialogs table in one of two modes fixed at construction.
 * Mode 0 overwrites only last_server_sequence for the matching dialog_id, with no gap check unlike
 * SequenceUpdateTask. Any other mode inserts the full row. Both modes then broadcast the dialog,
 * and the insert path also sends a new-dialog broadcast carrying the target and dialog ids.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.os.Bundle;

import com.evdedex.infra.utils.LocalBroadcast;
import logging.Logger;
import storage.DatabaseTable;

public final class DialogSaveTask implements Runnable {
    public final int mode;
    public final DialogManager dialogRepository;
    public final ConversationSession dialog;

    public DialogSaveTask(DialogManager dialogManager, ConversationSession conversationSession, int i) {
        this.mode = i;
        this.dialogRepository = dialogManager;
        this.dialog = conversationSession;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ConversationSession ds = this.dialog;
        DatabaseTable table = this.dialogRepository;
        switch (i) {
            case 0:
                // Calling getClass throws NullPointerException when the repository is null, so a
                // missing repository fails here.
                table.getClass();
                ContentValues contentValues = new ContentValues();
                int i2 = ds.lastServerSequence;
                String str = ds.dialogId;
                contentValues.put("last_server_sequence", Integer.valueOf(i2));
                // Zero updated rows, meaning no such dialog, is only logged, and the broadcast
                // still goes out.
                Logger.debug("AmsDialogs", "update sequence " + i2 + " for " + str + " without gap. updated rows = " + table.database.update(contentValues, "dialog_id=?", new String[]{str}));
                DialogManager.sendDialogBroadcast(ds);
                return;
            default:
                table.database.insert(DialogManager.toContentValues(ds));
                Logger.info("AmsDialogs", "Created new current dialog with ID: " + ds.dialogId);
                DialogManager.sendDialogBroadcast(ds);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_DIALOG_TARGET_ID", ds.targetId);
                bundle.putString("DIALOG_ID", ds.dialogId);
                Logger.debug("AmsDialogs", "Sending dialog update with : " + bundle);
                // Sent after the row is inserted, so receivers looking up the dialog id can find
                // it stored.
                LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_NEW_DIALOG_MSG");
                return;
        }
    }
}
