package app.chat.dialog;

import android.content.ContentValues;

import logging.Logger;

/** Writes the given columns into the stored row of a dialog (matched on dialog_id), on the SDK executor. */
public final class DialogRowUpdateTask implements Runnable {
    public final DialogManager dialogs;
    public final ContentValues values;
    public final ConversationSession dialog;

    public DialogRowUpdateTask(DialogManager dialogs, ContentValues values, ConversationSession dialog) {
        this.dialogs = dialogs;
        this.values = values;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int rows = dialogs.database.update(values, "dialog_id=?", new String[]{dialog.dialogId});
        Logger.debug("AmsDialogs", "updated dialog " + dialog.dialogId + " with " + values + ". updated rows = " + rows);
    }
}
