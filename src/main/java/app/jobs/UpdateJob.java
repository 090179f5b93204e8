package app.jobs;

import android.content.ContentValues;

import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageState;
import logging.Logger;

/**
 * Sets the state of one stored message, found by its row id, and tells the screen (the send
 * commands mark a file message PENDING or ERROR this way). Runs on the SDK's database thread.
 */
public final class UpdateJob implements Runnable {
    public final ConversationManager messages;
    public final MessageState state;
    public final long rowId;

    public UpdateJob(ConversationManager messages, MessageState state, long rowId) {
        this.messages = messages;
        this.state = state;
        this.rowId = rowId;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("status", state.ordinal());
        int updated = messages.database.update(values, "_id=?", new String[]{String.valueOf(rowId)});
        Logger.debug("AmsMessages", "Updated " + updated + " messages on DB with state " + state + ", rowId: " + rowId);
        messages.onMessageDialogUpdated(rowId);
    }
}
