/*
 * One Runnable that carries four database jobs on ConversationManager2, picked by op, with key
 * read as a brand id or a conversation id depending on the op. Op 0 finds the brand's state-0
 * conversation with the latest end_timestamp and broadcasts its closure, plus a CSAT update when
 * due, unless a different conversation is open. Op 1 loads the newest state-2 or state-3 row for
 * the key into the manager's cache and broadcasts it. Op 2 writes csat_status 1 for a conversation
 * id. Any other op moves the brand's state-3 conversations to state 0.
 */
package app.chat.dialog;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import controller.AppComponent;
import app.model2.ConversationState;
import app.model2.CsatSurvey;
import db.Database;
import logging.Logger;

import java.util.ArrayList;
import java.util.Locale;

public final class ConversationDbTask implements Runnable {

    public final ConversationManager2 repository;
    public final String key;
    public final int op;

    public ConversationDbTask(ConversationManager2 repository, String key, int op) {
        this.repository = repository;
        this.key = key;
        this.op = op;
    }

    @Override
    public final void run() {
        String openConversationId = null;
        ConversationManager2 conversationManager = this.repository;
        switch (this.op) {
            case 0: {
                String brandId = this.key;
                AppComponent appComponent = conversationManager.service;
                Logger.debug("AmsConversations", "notifyClosedConversationFromDB");
                // The subquery takes the largest end_timestamp among the brand's state-0 rows, and
                // the outer select returns conversations with that timestamp.
                Cursor cursor = conversationManager.database.rawQuery(
                        "select * from conversations where end_timestamp = ( SELECT MAX ( end_timestamp ) from  conversations where brand_id = ? and state = ? )",
                        brandId, 0);
                if (cursor != null) {
                    try {
                        Conversation conversation = ConversationManager2.conversationFromCursor(cursor);
                        if (conversation != null) {
                            Logger.debug("AmsConversations", "notifyClosedConversationFromDB : " + conversation.conversationId);
                            Logger.debug("AmsConversations", "notifyClosedConversationFromDB conversation.isShowedCSAT(): " + conversation.getCsatStatus());
                            // The agent id comes from the active dialog, otherwise from the first
                            // dialog of this conversation, and is "" when neither exists.
                            ConversationSession session = appComponent.dialogs.getActiveDialog();
                            if (session == null) {
                                ArrayList cList = appComponent.dialogs.getDialogsForConversation(conversation.conversationId);
                                if (cList.size() != 0) {
                                    session = (ConversationSession) cList.get(0);
                                }
                            }

                            String agentId;
                            if (session != null)
                                agentId = session.assignedAgentId;
                            else
                                agentId = "";
                            ConversationQuery dataLoader = new ConversationQuery(conversationManager, brandId, 0);
                            Handler handler = new Handler(Looper.getMainLooper());
                            // ConversationQuery mode 0 runs synchronously on this thread and
                            // returns the brand's current conversation from the cache or the
                            // database.
                            Conversation openConversation = (Conversation) dataLoader.call();
                            if (openConversation != null && openConversation.state == ConversationState.OPEN) {
                                openConversationId = openConversation.conversationId;
                            }

                            // Only report the closed conversation when no other conversation is open
                            if (openConversationId == null || openConversationId.equals(conversation.conversationId)) {
                                // The CSAT update goes out only when the survey was not shown and
                                // shouldShowCsatOnClose agrees. The closed broadcast below is sent
                                // either way.
                                if (conversation.getCsatStatus() == CsatSurvey.NOT_SHOWN) {
                                    Logger.debug("AmsConversations", "notifyClosedConversationFromDB : " + conversation.conversationId);

                                    if (conversationManager.shouldShowCsatOnClose(conversation.closeReason, brandId, conversation.endTimestamp, true)) {
                                        ConversationManager2.broadcastCsatUpdate(conversation, agentId);
                                    }
                                }

                                ConversationManager2.broadcastConversationClosed(conversation, agentId);
                            }
                        }
                    } finally {
                        // The cursor is closed in finally even if a broadcast throws.
                        cursor.close();
                    }
                }
                return;
            }

            case 1: {
                String conversationKey = this.key;
                // Takes the newest row by _id for this key in state 2 or 3.
                Cursor cursor = conversationManager.database.query(
                        (String[]) null,
                        "target_id=? and state in (?, ?) order by _id desc limit 1",
                        new String[]{conversationKey, String.valueOf(2), String.valueOf(3)});
                Conversation conversation = ConversationManager2.conversationFromCursor(cursor);
                if (conversation != null) {
                    Logger.debug("AmsConversations", "Setting current conversation for " + conversationKey + ". conversation id = " + conversation.conversationId);
                    conversationManager.getConversation(conversationKey);
                    // The conversation is cached under the key before the update broadcast, so
                    // receivers can find it in the manager.
                    conversationManager.putConversation(conversation, conversationKey);
                    ConversationManager2.broadcastConversationUpdate(conversation);
                }
                return;
            }

            case 2: {
                String conversationId = this.key;
                ContentValues contentValues = new ContentValues();
                contentValues.put("csat_status", Integer.valueOf(1));
                // Only csat_status changes, for the row matching this conversation id.
                conversationManager.database.update(contentValues, "conversation_id=?", new String[]{String.valueOf(conversationId)});
                return;
            }

            default: {
                String brandId = this.key;
                ContentValues initialValues = new ContentValues();
                initialValues.put("state", 0);
                Database database = conversationManager.database;
                // Only state-3 rows of this brand are touched, and the count of changed rows is
                // logged.
                int count = database.update(initialValues, "state =? AND brand_id = ?", new String[]{String.valueOf(3), brandId});
                Logger.debug("AmsConversations", String.format(Locale.ENGLISH, "Updated %d pending conversation as Closed on DB",
                        Integer.valueOf(count)));
                return;
            }
        }
    }
}
