/*
 * Performs one of two dialog updates chosen by taskType. Type 0 loads a target's newest dialog in
 * state 2 or 3, makes it the manager's active dialog and broadcasts it. Any other value rewrites
 * every state-3 dialog of a brand to state 0 in the database.
 */
package app.chat.dialog;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Locale;

import logging.Logger;
import logging.Logger;

public final class DialogUpdateTask implements Runnable {
    public final int taskType;

    public final DialogManager dialogStore;

    public final String key;

    @Override
    public final void run() {
        int taskType = this.taskType;
        String key = this.key;
        DialogManager dialogStore = this.dialogStore;
        switch (taskType) {
            case 0:
                // The query has limit 1, so the loop runs at most once; the old active dialog is
                // reset before the new one is set. With no matching row nothing changes.
                for (ConversationSession conv : (ArrayList<ConversationSession>) DialogManager.listFromCursor(dialogStore.database.query(null, "target_id=? and state in (?, ?) order by _id desc limit 1", new String[]{key, String.valueOf(2), String.valueOf(3)}))) {
                    Logger logger = Logger.instance;
                    Logger.debug("AmsDialogs", new StringBuilder("Setting current dialog for ").append(key).append(". dialog id = ").append(conv.dialogId).toString());
                    dialogStore.resetActiveDialog(key);
                    dialogStore.setActiveDialog(conv);
                    DialogManager.sendDialogBroadcast(conv);
                }
                break;
            default:
                ContentValues updateContent = new ContentValues();
                updateContent.put("state", Integer.valueOf(0));
                // Here key is a brand id. The number of rows changed is only logged, so zero
                // matches pass silently.
                int updatedPendingRecords = dialogStore.database.update(updateContent, "state =? AND brand_id = ?", new String[]{String.valueOf(3), key});
                Logger logger = Logger.instance;
                Logger.debug("AmsDialogs", String.format(Locale.ENGLISH, "Updated %d pending dialog as Closed on DB", Integer.valueOf(updatedPendingRecords)));
        }

    }

    public DialogUpdateTask(DialogManager dialogStore, String key, int carry) {
        this.taskType = carry;
        this.dialogStore = dialogStore;
        this.key = key;
    }
}
