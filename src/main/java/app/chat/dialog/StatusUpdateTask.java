/*
 * Runnable that writes a MessageState ordinal into the status column and then notifies the store.
 * Mode 0 updates every message with the given dialog id and notifies dialog-level listeners. Any
 * other mode treats matchId as an event id and notifies for that one message.
 */
package app.chat.dialog;

import android.content.ContentValues;

import java.util.Locale;

import db.Database;
import logging.Logger;

public final class StatusUpdateTask implements Runnable {
    public final int mode;
    /**
     * A dialog id in mode 0 and an event id in any other mode.
     */
    public final String matchId;
    public final ConversationManager messageStore;
    public final MessageState mMessageState;

    public StatusUpdateTask(int mode, ConversationManager messageStore, MessageState messageState, String matchId) {
        this.mode = mode;
        this.messageStore = messageStore;
        this.mMessageState = messageState;
        this.matchId = matchId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                // Updates the state of a single message by its event id
                ConversationManager messageStore = this.messageStore;
                MessageState messageState = this.mMessageState;
                String eventId = this.matchId;
                messageStore.getClass();
                ContentValues values = new ContentValues();
                // Status is stored as the enum ordinal, so reordering MessageState constants
                // changes what numbers already on disk mean.
                values.put("status", messageState.ordinal());
                int statusRowsAffected = messageStore.database.update(values, "eventId=?", new String[]{eventId});
                Logger logger = Logger.instance;
                Logger.debug("AmsMessages", String.format(Locale.ENGLISH, "Updated %d messages on DB with state %s, eventId: %s", new Object[]{statusRowsAffected, messageState, eventId}));
                // Notification happens even when the update matched no rows.
                messageStore.notifyMessageChanged(eventId);
                return;
            case 0:
                // Updates the state of all messages in a dialog
                ConversationManager dialogMessageStore = this.messageStore;
                MessageState messageState2 = this.mMessageState;
                String dialogId = this.matchId;
                dialogMessageStore.getClass();
                ContentValues values2 = new ContentValues();
                values2.put("status", messageState2.ordinal());
                Database database = dialogMessageStore.database;
                // Every message in the dialog gets the new state, whatever its current status.
                int statusRowsAffected2 = database.update(values2, "dialogId = ? ", new String[]{dialogId});
                Logger l2 = Logger.instance;
                Logger.debug("AmsMessages", String.format(Locale.ENGLISH, "Updated %d messages on DB with state %s", new Object[]{statusRowsAffected2, messageState2}));
                dialogMessageStore.notifyDialogMessagesChanged(dialogId);
                return;
        }
    }
}
