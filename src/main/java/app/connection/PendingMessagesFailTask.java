package app.connection;

import android.database.Cursor;

import java.util.ArrayList;

import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageState;
import logging.Logger;
import threading.SdkExecutor;

/**
 * Marks every stored message still PENDING as ERROR (PendingMessagesTask: they were never sent on the lost connection),
 * on the database thread, and tells the screen of each (it shows their resend button), then runs the follow-up job.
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
            ArrayList<String> eventIds = new ArrayList<>();
            try (Cursor cursor = messages.database.rawQuery("SELECT eventId FROM messages WHERE status=?", MessageState.PENDING.ordinal())) {
                while (cursor != null && cursor.moveToNext()) {
                    eventIds.add(cursor.getString(0));
                }
            }
            messages.updateMessagesState(eventIds, MessageState.ERROR);
            Logger.debug("HandlePendingMessagesTask", "marked " + eventIds.size() + " pending messages as failed for " + brandId);
            then.run();
        });
    }
}
