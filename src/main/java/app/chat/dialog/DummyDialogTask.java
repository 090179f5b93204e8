/*
 * Inserts a placeholder dialog row for the welcome conversation, using the fixed dialog id that
 * SyncJob mode 0 looks for. The given target id fills both brand_id and target_id, and the caller
 * supplies the sequence and start time. Each run inserts one row.
 */
package app.chat.dialog;

import android.content.ContentValues;

import logging.Logger;
import storage.DatabaseTable;

public final class DummyDialogTask implements Runnable {
    public final DialogManager repository;
    public final String conversationId;
    public final String dialogId;
    public final long sequence;
    public final long startTime;
    public final String brandId;

    public DummyDialogTask(DialogManager dialogManager, String targetId, long sequence, long startTime) {
        this.repository = dialogManager;
        this.brandId = targetId;
        this.dialogId = "KEY_WELCOME_DIALOG_ID";
        this.conversationId = "WELCOME_CONVERSATION_ID";
        this.sequence = sequence;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        DatabaseTable table = this.repository;
        table.getClass();
        ContentValues values = new ContentValues();
        String brandId = this.brandId;
        values.put("brand_id", brandId);
        values.put("target_id", brandId);
        values.put("dialog_id", this.dialogId);
        values.put("conversation_id", this.conversationId);
        // state and ttr_type are stored as ordinals and decoded by ConversationSession(Cursor)
        // with values()[...], so 1 becomes the second constant of each enum.
        values.put("state", (Integer) 1);
        values.put("ttr_type", (Integer) 1);
        values.put("assigned_agent_id", "");
        // request_id and unread_msg_count are stored as -1, and close_reason is not written.
        values.put("request_id", (Integer) (-1));
        values.put("last_server_sequence", this.sequence);
        values.put("unread_msg_count", (Integer) (-1));
        long startTime = this.startTime;
        values.put("start_timestamp", startTime);
        table.database.insert(values);
        Logger.debug("AmsDialogs", "created dummy dialog for first message- startTime = " + startTime);
    }
}
