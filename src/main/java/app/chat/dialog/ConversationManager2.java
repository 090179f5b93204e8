/*
 * Caches conversations in two in-memory maps, one keyed by target id and one by conversation id,
 * on top of the "conversations" database table, and converts Conversation objects to rows. It
 * creates placeholder conversations and removes inactive ones. On close it decides whether a CSAT
 * survey may still be shown, marks the cached conversation closed, and returns a database command
 * that finishes the close through CloseDialogTask. Changes go out as local broadcasts, and the id
 * of an open conversation is stored encrypted in preferences per brand. Both maps hold the same
 * Conversation objects, so a field change made through either map is seen through both.
 */
package app.chat.dialog;

import com.evdedex.infra.database.DataBaseCommand;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import com.selvenia.v9.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import com.evdedex.infra.utils.LocalBroadcast;
import app.chat.dialog.PendingConversationInsert;
import commands.CloseDialogTask;
import infra.AppSingleton;
import app.crypto.Decryptor;
import logging.Logger;
import controller.AppComponent;
import app.model2.CloseReason;
import app.model2.ConversationState;
import app.model2.CsatSurvey;
import app.model2.TtrType;
import app.auth3.PreferenceStore;
import app.util2.EncryptionVersion;
import app.messaging.util.AppConfig;
import storage.DatabaseTable;
import survey.CsatInfo;
import app.chat.dialog.ConversationSync;
import threading.SdkExecutor;
import logging.Logger;

public final class ConversationManager2 extends DatabaseTable {
    /**
     * The primary lookup, keyed by target id; getConversation rebuilds missing entries of
     * conversationsById from it.
     */
    public final HashMap conversationsByTarget;

    /**
     * Keyed by conversationId. It can lack an entry that conversationsByTarget has, until
     * getConversation or scheduleOffHoursCheck adds it back.
     */
    public final HashMap conversationsById;

    public final HashSet removedTargets;


    public final AppComponent service;


    /**
     * Returns NO_NEED_TO_SHOW when the survey should not be shown. Otherwise it returns the status
     * carried in data.csatInfo, or NOT_SHOWN when there is no csatInfo.
     */
    public static CsatSurvey getCsatState(ConversationData jalveDorManager, boolean shouldShowCsat) {
        CsatSurvey csatSurvey = CsatSurvey.NOT_SHOWN;
        if (!shouldShowCsat) {
            return CsatSurvey.NO_NEED_TO_SHOW;
        }
        CsatInfo messageEventQueue = jalveDorManager.csatInfo;
        if (messageEventQueue != null) {
            Logger logger = Logger.instance;
            Logger.debug("CSAT", "CSAT state = " + messageEventQueue.status.name());
            csatSurvey = messageEventQueue.status;
        }
        return csatSurvey;
    }

    /**
     * Enum fields are stored as ordinals, with -1 for null; these are the markers the Conversation
     * cursor constructor checks for ttr type and close reason. concurrentRequestsCounter and
     * dialogIds are not written. The CSAT value goes through getCsatStatus, so each conversion
     * logs it.
     */
    public static ContentValues toContentValues(Conversation conversation) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("conversation_id", conversation.conversationId);
        contentValues.put("brand_id", conversation.brandId);
        contentValues.put("target_id", conversation.targetId);
        ConversationState e = conversation.state;
        contentValues.put("state", Integer.valueOf(e != null ? e.ordinal() : -1));
        TtrType f = conversation.ttrType;
        contentValues.put("ttr_type", Integer.valueOf(f != null ? f.ordinal() : -1));
        contentValues.put("request_id", Long.valueOf(conversation.requestId));
        CloseReason m = conversation.closeReason;
        contentValues.put("close_reason", Integer.valueOf(m != null ? m.ordinal() : -1));
        contentValues.put("start_timestamp", Long.valueOf(conversation.startTimestamp));
        contentValues.put("end_timestamp", Long.valueOf(conversation.endTimestamp));
        contentValues.put("csat_status", Integer.valueOf(conversation.getCsatStatus().value));
        contentValues.put("unread_msg_count", Integer.valueOf(conversation.unreadMessageCount));
        return contentValues;
    }

    /**
     * The assigned agent may be null; the bundle just carries whatever is passed.
     */
    public static void broadcastConversationClosed(Conversation conversation, String assignedAgent) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_TARGET_ID", conversation.targetId);
        bundle.putString("CONVERSATION_ID", conversation.conversationId);
        bundle.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgent);
        Logger logger = Logger.instance;
        Logger.debug("AmsConversations", "Sending Conversation autoClosed update with : " + bundle);

        LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_CONVERSATION_CLOSED");
    }

    /**
     * conversation.state must be non-null, because its ordinal is read; the CSAT status is sent as
     * its int value.
     */
    public static void broadcastCsatUpdate(Conversation conversation, String assignedAgent) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_TARGET_ID", conversation.targetId);
        bundle.putString("CONVERSATION_ID", conversation.conversationId);
        bundle.putInt("CONVERSATION_STATE", conversation.state.ordinal());
        bundle.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgent);
        bundle.putInt("CONVERSATION_SHOWED_CSAT", conversation.getCsatStatus().value);
        Logger logger = Logger.instance;
        Logger.debug("AmsConversations", "Sending Conversation CSAT update with : " + bundle);

        LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_CSAT_CONVERSATION");
    }

    /**
     * Like the CSAT broadcast, this reads state.ordinal(), so it fails on a conversation whose
     * state was never set.
     */
    public static void broadcastConversationUpdate(Conversation conversation) {
        Bundle bundle = new Bundle();
        bundle.putString("CONVERSATION_TARGET_ID", conversation.targetId);
        bundle.putString("CONVERSATION_ID", conversation.conversationId);
        bundle.putInt("CONVERSATION_STATE", conversation.state.ordinal());
        Logger logger = Logger.instance;
        Logger.debug("AmsConversations", "Sending Conversation update with : " + bundle);

        LocalBroadcast.sendBroadcast(bundle, "BROADCAST_UPDATE_CONVERSATION");
    }

    /**
     * Only an OPEN conversation is written, under latest_open_conversation_id for its brand,
     * encrypted with VERSION_1. For any other state the stored id is left as it was.
     */
    public static void updateConversationIdInPreferences(Conversation conversation) {
        boolean isOpenConversation = conversation.state == ConversationState.OPEN;
        if (isOpenConversation) {
            Logger logger = Logger.instance;
            Logger.debug("AmsConversations", "updateConversationIdInPreferences: conversationId: " + conversation.conversationId);

            PreferenceStore store = PreferenceStore.getInstance();
            String encryptedConversationId = Decryptor.encrypt(EncryptionVersion.VERSION_1, conversation.conversationId);
            store.getClass();
            PreferenceStore.putString2("latest_open_conversation_id", conversation.brandId, encryptedConversationId);
        }
    }

    /**
     * string is the target key. The id key can be "TEMP_CONVERSATION" for placeholders, so a later
     * placeholder replaces an earlier one in conversationsById.
     */
    public final void putConversation(Conversation conversation, String string) {
        this.conversationsByTarget.put(string, conversation);
        this.conversationsById.put(conversation.conversationId, conversation);
        Logger logger = Logger.instance;
        Logger.debug("AmsConversations", new StringBuilder("Putting conversation in ConversationMap. Conversation Id: ")
                .append(conversation.conversationId).append(" targetId: ").append(conversation.targetId).toString());
    }

    /**
     * Each conversation's timer preferences are cleared before both maps are emptied; a
     * conversation held in both maps has clearPreferences called twice.
     */
    public final void clearConversations() {
        HashMap<String, Conversation> conversationsByTarget = this.conversationsByTarget;
        for (Conversation conv : conversationsByTarget.values()) {
            conv.timer.clearPreferences();
        }

        HashMap<String, Conversation> conversationsById = this.conversationsById;
        for (Conversation conv : conversationsById.values()) {
            conv.timer.clearPreferences();
        }

        conversationsByTarget.clear();
        conversationsById.clear();
    }

    /**
     * The placeholder id stands until the real conversation arrives. The conversation is put in
     * the maps at once so lookups succeed, while the database insert is posted to SdkExecutor and
     * runs later.
     */
    public final void createTempConversation(String targetId, String brandId, ConversationState state, long requestId) {
        Conversation conversation = new Conversation(targetId, brandId);
        conversation.conversationId = "TEMP_CONVERSATION";
        conversation.state = state;
        conversation.setTtrType(TtrType.NORMAL);
        conversation.requestId = requestId;
        putConversation(conversation, targetId);
        SdkExecutor.post(new PendingConversationInsert(this, conversation));
    }

    /**
     * Looks up by target id. If the found conversation has an id that conversationsById lacks,
     * that entry is put back. Returns null for an unknown target.
     */
    public final Conversation getConversation(String str) {
        HashMap<String, Conversation> byTarget = this.conversationsByTarget;
        HashMap<String, Conversation> byId = this.conversationsById;
        Conversation result = byTarget.get(str);
        if (result != null) {
            String conversationId = result.conversationId;
            if (conversationId != null && byId.get(conversationId) == null) {
                Conversation conversation = byTarget.get(str);
                byId.put(conversationId, conversation);
            }
            return result;
        }
        return result;
    }

    /**
     * Active means state OPEN; an unknown target gives false.
     */
    public final boolean isConversationActive(String str) {
        Conversation conversation = this.getConversation(str);
        return conversation != null && conversation.state == ConversationState.OPEN;
    }

    /**
     * Repeats getConversation's conversationsById repair inline, using brandId as the target key.
     * It then reads TILL_WHEN_OFF_HOURS for the brand, -1 when unset, and hands it to the timer.
     */
    public final void scheduleOffHoursCheck(String brandId) {
        Conversation conversation = (Conversation) conversationsByTarget.get(brandId);
        if (conversation != null) {
            String conversationId = conversation.conversationId;
            String existingId = conversation.conversationId;
            if (existingId != null && conversationsById.get(existingId) == null) {
                conversation = (Conversation) conversationsByTarget.get(brandId);
                conversationsById.put(conversationId, conversation);
            }
        }

        if (conversation != null) {
            TimeoutTimer timer = conversation.timer;
            timer.getClass();
            PreferenceStore store = PreferenceStore.getInstance();
            long offHoursTimeout = store.getLong(-1L, "TILL_WHEN_OFF_HOURS", brandId);
            timer.handleOffHours(offHoursTimeout, brandId);
        }
    }

    /**
     * Does nothing while the key's conversation is OPEN, or when the key is unknown; otherwise it
     * drops the conversation from both maps.
     */
    public final void removeConversations(String str) {
        if (isConversationActive(str)) {
            Logger logger = Logger.instance;
            Logger.warning("AmsConversations", "removeAllConversationsFromMaps: current conversation from brand " + str + " is active. Did not remove");

            return;
        }
        Conversation toRemove = (Conversation) this.conversationsByTarget.get(str);
        if (toRemove != null) {
            String conversationId = toRemove.conversationId;
            this.conversationsById.remove(conversationId);

            Logger logger = Logger.instance;
            Logger.debug("AmsConversations", "removeAllConversationsFromMaps: Removing conversation ID" + conversationId);

            this.conversationsByTarget.remove(str);
            Logger.debug("AmsConversations", new StringBuilder("Removed conversations of targetId: ").append(str).toString());

            return;
        }
    }

    /**
     * False when not requested, and also when the close reason is TIMEOUT or SYSTEM. An expiration
     * setting of 0 means no expiry. Otherwise the end time is shifted by UserInfo.clockDiff, 0
     * when null, and compared with now. For example, with 60 minutes and now 61 minutes after the
     * shifted end, 3,660,000 ms exceeds 3,600,000 ms, so it returns false.
     */
    public final boolean shouldShowCsatOnClose(CloseReason closeReason, String targetId, long endTimestamp, boolean isShowedCsat) {
        if (isShowedCsat) {
            if ((closeReason == CloseReason.TIMEOUT) || (closeReason == CloseReason.SYSTEM)) {
                Logger logger = Logger.instance;
                Logger.debug("AmsConversations", "Updating closed conversation. Close Reason = System. do not update UI.");

                return false;
            }
            int expirationInMinutes = AppConfig.getIntConfig(R.integer.csatSurveyExpirationInMinutes);
            if (expirationInMinutes == 0) {
                return isShowedCsat;
            } else {
                long clockDelta = app.user.UserInfo.clockDiff == null ? 0L : app.user.UserInfo.clockDiff;
                long currentTimeMillis = System.currentTimeMillis();
                long endTime = endTimestamp + clockDelta;
                if (currentTimeMillis - endTime > TimeUnit.MINUTES.toMillis(expirationInMinutes)) {
                    Logger logger = Logger.instance;

                    Logger.debug("AmsConversations", "Closing conversation- time expired for CSAT. endTime = " + endTime + " expirationInMinutes = " + expirationInMinutes);

                    return false;
                } else {
                    return isShowedCsat;
                }
            }
        } else {
            return isShowedCsat;
        }
    }

    /**
     * The CSAT decision is made first, even if no conversation is cached. The cached conversation
     * is changed only when its id matches data.conversationId, which must be non-null. If it is
     * already CLOSE, only its CSAT status is updated. The returned command must still be executed
     * to persist the close.
     */
    public final DataBaseCommand closeConversationAsync(ConversationData jalveDorManager, boolean showCsat) {
        Conversation conversation = getConversation(jalveDorManager.targetId);
        boolean shouldShowCsatOnClose = shouldShowCsatOnClose(jalveDorManager.closeReason, jalveDorManager.brandId, jalveDorManager.endTimestamp, showCsat);
        CsatSurvey csatSurvey = getCsatState(jalveDorManager, shouldShowCsatOnClose);

        if (conversation != null && jalveDorManager.conversationId.equals(conversation.conversationId)) {
            if (conversation.state != ConversationState.CLOSE) {
                Logger logger = Logger.instance;
                StringBuilder closeParams = new StringBuilder("Closing conversation ");
                closeParams.append(jalveDorManager.conversationId);
                closeParams.append(", close reason:");
                closeParams.append(jalveDorManager.closeReason);
                closeParams.append(", close ts:");
                closeParams.append(jalveDorManager.endTimestamp);
                String closeMessage = closeParams.toString();
                Logger.info("AmsConversations", closeMessage);

                conversation.state = ConversationState.CLOSE;
                TimeoutTimer timer = conversation.timer;

                timer.getClass();
                // mainHandler may be null; in that case no pending timer callback is removed, but
                // the effective ttr is still reset.
                Handler handler = AppSingleton.instance.mainHandler;
                if (handler != null) {
                    handler.removeCallbacks(timer.conversation);
                }
                timer.resetEffectiveTtr();

                conversation.closeReason = jalveDorManager.closeReason;
                conversation.endTimestamp = jalveDorManager.endTimestamp;
            }
            conversation.setCsatStatus(csatSurvey);
        }

        // Mode 1 selects CloseDialogTask's close path; it receives the same CSAT state and
        // decision used for the cached conversation.
        CloseDialogTask task = new CloseDialogTask(this, jalveDorManager, csatSurvey, shouldShowCsatOnClose, 1);
        return new DataBaseCommand(task);
    }

    public ConversationManager2(AppComponent service) {
        super("conversations");

        this.conversationsByTarget = new HashMap();
        this.conversationsById = new HashMap();
        this.removedTargets = new HashSet();
        this.service = service;
    }

    /**
     * Only wraps a ConversationLookupTask; nothing is read until the command is executed.
     */
    public final DataBaseCommand refreshConversation(String key, String target_id) {
        return new DataBaseCommand(new ConversationLookupTask(this, target_id, key));
    }

    /**
     * Reads only the first row. The cursor is closed in the finally block on every path, including
     * an exception while building the Conversation. A null or empty cursor gives null.
     */
    public static Conversation conversationFromCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return new Conversation(cursor);
                }
            } finally {
                cursor.close();
            }
        }

        return null;
    }
}
