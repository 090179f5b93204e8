/*
 * Runnable with two jobs, chosen by which constructor built it. The (store, long, String)
 * constructor sets mode 0, in which run() writes the long as the server sequence of the message
 * with that event id and marks it sent. The (store, String, long) constructor sets mode 1, in
 * which run() treats the long as a resend timeout in minutes. It then scans matching pending
 * messages, resends those still inside the timeout, and queues the rest to become ERROR.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.messaging.events.AppContainer;
import controller.AppComponent;
import threading.SdkExecutor;
import db.Database;
import logging.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ResendMessagesTask implements Runnable {
    /**
     * Either 0 or 1, fixed by the constructor. run() treats any value other than 0 as the resend
     * path.
     */
    public final int mode;
    public final ConversationManager mMessagesStore;
    /**
     * run() reads this as a server sequence in mode 0 and as a timeout in minutes in mode 1.
     */
    public final long mResendMessageTimeout;
    public final String mUpdatedMessageEventId;

    public ResendMessagesTask(ConversationManager messagesStore, long resendMessageTimeout, String updatedMessageEventId) {
        this.mode = 0;
        this.mMessagesStore = messagesStore;
        this.mResendMessageTimeout = resendMessageTimeout;
        this.mUpdatedMessageEventId = updatedMessageEventId;
    }

    public ResendMessagesTask(ConversationManager messagesStore, String messageEventId, long sequence) {
        this.mode = 1;
        this.mMessagesStore = messagesStore;
        this.mUpdatedMessageEventId = messageEventId;
        this.mResendMessageTimeout = sequence;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Stores the server sequence for the message and marks it as sent
                ConversationManager messagesStore = this.mMessagesStore;
                String updatedMessageEventId = this.mUpdatedMessageEventId;
                long sequence = this.mResendMessageTimeout;
                messagesStore.getClass();
                ContentValues values = new ContentValues();
                values.put("serverSequence", Long.valueOf(sequence));
                Database database = messagesStore.database;
                // The sequence is written to every row with this event id, whatever its status.
                int updateRowsAffected = database.update(values, "eventId=?", new String[]{String.valueOf(updatedMessageEventId)});
                Logger logger = Logger.instance;
                Logger.debug("AmsMessages", "Update msg server seq query. Rows affected=" + updateRowsAffected + " Seq=" + sequence);
                ContentValues statusValues = new ContentValues();
                statusValues.put("status", Integer.valueOf(1));
                // Only rows whose status is 0 or 4 move to status 1, so a message in any other
                // state keeps it.
                String[] args = {String.valueOf(updatedMessageEventId), String.valueOf(0), String.valueOf(4)};
                int statusRowsAffected = database.update(statusValues, "eventId=? AND (status=? OR status=?)", args);
                Logger.debug("AmsMessages", "Update msg status to SENT. Rows affected=" + statusRowsAffected);
                // Listeners are notified even when neither update matched a row.
                messagesStore.notifyMessageChanged(updatedMessageEventId);
                return;
            default:
                // Resends pending messages that are still within the timeout, fails the rest
                ConversationManager messagesStore2 = this.mMessagesStore;
                String updatedMessageEventId2 = this.mUpdatedMessageEventId;
                long resendMessageTimeout2 = this.mResendMessageTimeout;
                messagesStore2.getClass();
                // When present, the in-progress upload row ids become a third selection argument.
                // getResendSelection receives the same string, so the where-clause and the
                // argument array are built from one value.
                String str = ((AppComponent) AppContainer.getInstance().component).getInProgressUploadMessageRowIdsString();
                String[] args2 = !TextUtils.isEmpty(str) ? new String[]{updatedMessageEventId2, String.valueOf(MessageState.PENDING.ordinal()), str} : new String[]{updatedMessageEventId2, String.valueOf(MessageState.PENDING.ordinal())};
                Cursor messagesCursor = messagesStore2.database.query(null, ConversationManager.getResendSelection(str), args2);
                if (messagesCursor != null) {
                    try {
                        // An empty result skips both resending and the failure update.
                        if (messagesCursor.getCount() != 0 && messagesCursor.moveToFirst()) {
                            ArrayList failedMessageEventIds = new ArrayList();
                            boolean mayIncludeFileAttachment;
                            do {
                                MessagingChatMessage chatMessage = ConversationManager.messageFromCursor(messagesCursor);
                                // A message is resent only when the timeout is positive and now is
                                // before its timestamp plus that many minutes. For example, with a
                                // timeout of 5, a message stamped at T is resent until T+300000 ms
                                // and failed afterwards. A timeout of 0 or less fails every
                                // message the query returns.
                                if (resendMessageTimeout2 > 0 && System.currentTimeMillis() < chatMessage.timeStamp + TimeUnit.MINUTES.toMillis(resendMessageTimeout2)) {
                                    Logger l4 = Logger.instance;
                                    Logger.debug("AmsMessages", "Resend message: " + Logger.toLogString(chatMessage));
                                    MessageType messageType = chatMessage.messageType;
                                    mayIncludeFileAttachment = true;
                                    // Only CONSUMER_IMAGE, CONSUMER_IMAGE_MASKED and AGENT_IMAGE
                                    // look up a file. Every other type is resent with a row id of
                                    // -1.
                                    if (!(messageType == MessageType.CONSUMER_IMAGE || messageType == MessageType.CONSUMER_IMAGE_MASKED)) {
                                        if (messageType != MessageType.AGENT_IMAGE) {
                                            mayIncludeFileAttachment = false;
                                        }
                                    }
                                    long rowId = -1L;
                                    if (mayIncludeFileAttachment) {
                                        // The attachment is looked up by the message's lastUpdate
                                        // value. When none is found, the row id stays -1.
                                        FileAttachment fileAttachment = messagesStore2.controller.listener.findByRelatedMessageRowId(chatMessage.lastUpdate);
                                        if (fileAttachment != null) {
                                            rowId = fileAttachment.fileRowId;
                                        }
                                    }
                                    messagesStore2.controller.resendMessage(chatMessage.eventId, chatMessage.dialogId, rowId, chatMessage.messageType);
                                } else {
                                    Logger l5 = Logger.instance;
                                    Logger.debug("AmsMessages", "Resend timeout - Set message to FAILED state,  resendMessageTimeout:" + resendMessageTimeout2 + ", message: " + Logger.toLogString(chatMessage));
                                    failedMessageEventIds.add(chatMessage.eventId);
                                }
                            } while (messagesCursor.moveToNext());
                            // Failed event ids are collected during the scan and set to ERROR in
                            // one batch submitted to SdkExecutor, not written inline.
                            if (!failedMessageEventIds.isEmpty()) {
                                MessageState state = MessageState.ERROR;
                                SdkExecutor.execute(() -> messagesStore2.updateMessagesState(failedMessageEventIds, state));
                            }
                        }
                    } finally {
                        // Runs whether the scan succeeds or throws, so the cursor is always
                        // released once it was obtained.
                        messagesCursor.close();
                    }
                }
                return;
        }
    }
}
