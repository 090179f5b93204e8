package app.connection;

import android.content.ContentValues;

import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageState;
import logging.Logger;
import threading.SdkExecutor;

/**
 * Marks every stored message still PENDING as ERROR (PendingMessagesTask: they were never sent on the lost connection),
 * on the database thread, then runs the follow-up job.
 */
public final class PendingMessagesFailTask {
    public final ConversationManager messages;
    public final String brandId;
    public final Runnable then;

    public PendingMessagesFailTask(ConversationManager messages, String brandId, Runnable then) {
        this.messages = messages;
        this.brandId = brandId;
        this.then = then;
    }

    public void execute() {
        SdkExecutor.runOnDbThread(() -> {
            ContentValues values = new ContentValues();
            values.put("status", MessageState.ERROR.ordinal());
            int rows = messages.database.update(values, "status=?", new String[]{String.valueOf(MessageState.PENDING.ordinal())});
            Logger.debug("HandlePendingMessagesTask", "marked " + rows + " pending messages as failed for " + brandId);
            then.run();
        });
    }
}
