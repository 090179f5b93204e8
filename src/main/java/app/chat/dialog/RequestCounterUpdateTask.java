/*
 * Adjusts a conversation's concurrent_requests_counter column. Mode 0 reads the current value and
 * writes back that value plus delta. Any other mode writes delta itself as the new value.
 * ConversationQuery's list mode then selects conversations whose counter is above zero.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;

import db.Database;
import logging.Logger;

public final class RequestCounterUpdateTask implements Runnable {
    public final ConversationManager2 repository;
    public final String conversationId;
    public final int delta;
    public final int mode;

    public RequestCounterUpdateTask(ConversationManager2 repository, String conversationId, int delta, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.conversationId = conversationId;
        this.delta = delta;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Database database = this.repository.database;
                try (Cursor cursor = database.query(new String[]{"concurrent_requests_counter"}, "conversation_id = ? ", new String[]{this.conversationId})) {
                    int numUpdateInProgress;
                    // A missing row or cursor counts as 0. For example, a stored 2 with delta -1
                    // writes 1, and with no row the update matches nothing.
                    if (cursor != null && cursor.moveToFirst()) {
                        numUpdateInProgress = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
                    } else {
                        numUpdateInProgress = 0;
                    }

                    Logger.debug("AmsConversations", "update request for conversation in DB: " + this.conversationId + ", requests in progress: " + numUpdateInProgress + " added value = " + this.delta);
                    ContentValues contentValues = new ContentValues();
                    // Here delta is added to the value just read.
                    contentValues.put("concurrent_requests_counter", numUpdateInProgress + this.delta);
                    database.update(contentValues, "conversation_id=?", new String[]{String.valueOf(this.conversationId)});
                }
                return;
            }
            default: {
                Logger.debug("AmsConversations", "update request for conversation in DB: " + this.conversationId + ", numUpdateInProgress: " + this.delta);
                ContentValues contentValues = new ContentValues();
                // Here delta is the absolute new value; for example, delta 0 resets the counter.
                contentValues.put("concurrent_requests_counter", this.delta);
                Database database = this.repository.database;
                database.update(contentValues, "conversation_id=?", new String[]{String.valueOf(this.conversationId)});
                return;
            }
        }
    }
}
