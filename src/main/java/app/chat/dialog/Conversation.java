/*
 * Holds the in-memory state of one conversation: identifiers, state, ttr type, CSAT status,
 * timestamps, counters, close reason, dialog ids, and a TimeoutTimer built from the target id. It
 * can be built from a target and brand alone, from a database cursor row, or from a
 * ConversationData. The other two constructors delegate to the first, so defaults and the timer
 * are set before any loaded value overwrites them. The CSAT and ttr accessors log each read or
 * write.
 */
package app.chat.dialog;

import android.database.Cursor;

import java.util.ArrayList;

import conversation.DialogInfo;
import logging.Logger;
import app.model2.CloseReason;
import app.model2.ConversationState;
import app.model2.CsatSurvey;
import app.model2.TtrType;
import logging.Logger;

public final class Conversation {
    public String conversationId;

    /**
     * Filled only by the ConversationData constructor; a conversation loaded from a cursor starts
     * with an empty list.
     */
    public final ArrayList dialogIds;

    public final String targetId;

    public final String brandId;

    public ConversationState state;

    public TtrType ttrType;

    public long requestId;

    public long startTimestamp;

    public long endTimestamp;

    public int unreadMessageCount;

    public CsatSurvey csatStatus;

    public int concurrentRequestsCounter;

    public CloseReason closeReason;

    /**
     * One timer per conversation, created from the target id; ConversationManager2 clears its
     * preferences and cancels it on close.
     */
    public final TimeoutTimer timer;

    public final CsatSurvey getCsatStatus() {
        Logger logger = Logger.instance;
        Logger.debug("Conversation", "isShowedCSAT:" + this.csatStatus);
        return this.csatStatus;
    }

    public final void setTtrType(TtrType ttrType) {
        Logger logger = Logger.instance;
        Logger.debug("Conversation", "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public final void setCsatStatus(CsatSurvey csatStatus) {
        Logger logger = Logger.instance;
        Logger.debug("Conversation", "setShowedCSAT:" + csatStatus);
        this.csatStatus = csatStatus;
    }

    /**
     * The cursor must already be positioned on a row, and columns are found by name. A stored
     * state ordinal at or past the number of ConversationState constants falls back to CLOSE
     * instead of indexing past the array.
     */
    public Conversation(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndex("target_id")), cursor.getString(cursor.getColumnIndex("brand_id")));
        this.conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
        int stateInt = cursor.getInt(cursor.getColumnIndex("state"));
        ConversationState[] states = ConversationState.values();
        ConversationState closedState = ConversationState.CLOSE;
        ConversationState state = (states.length > stateInt) ? states[stateInt] : closedState;
        this.state = state;
        this.requestId = cursor.getLong(cursor.getColumnIndex("request_id"));
        int ttrInt = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        // -1 is what ConversationManager2.toContentValues writes for a null ttr type, so the
        // NORMAL default set by the delegated constructor is kept.
        if (ttrInt != -1) {
            this.ttrType = TtrType.values()[ttrInt];
        }

        this.csatStatus = CsatSurvey.fromValue(cursor.getInt(cursor.getColumnIndex("csat_status")));
        this.endTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));
        int closeReasonInt = cursor.getInt(cursor.getColumnIndex("close_reason"));
        // -1 marks "no close reason", the value written for a null close reason, so the field
        // stays null.
        if (closeReasonInt != -1) {
            this.closeReason = CloseReason.values()[closeReasonInt];
        }

        this.unreadMessageCount = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));
        this.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
        this.concurrentRequestsCounter = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
    }

    /**
     * Sets the defaults the other constructors rely on: NORMAL ttr, NO_VALUE CSAT, endTimestamp
     * -1, zero counters and no close reason. conversationId and state stay null until a caller or
     * another constructor sets them.
     */
    public Conversation(String targetId, String brandId) {
        this.ttrType = TtrType.NORMAL;
        this.csatStatus = CsatSurvey.NO_VALUE;
        this.endTimestamp = -1L;
        this.unreadMessageCount = 0;
        this.concurrentRequestsCounter = 0;
        this.closeReason = null;
        this.dialogIds = new ArrayList();
        this.targetId = targetId;
        this.brandId = brandId;
        this.timer = new TimeoutTimer(targetId);
    }

    /**
     * Copies ids, state, ttr type, timestamps and close reason, and collects the dialog ids from
     * data.dialogs. CSAT status is not taken from data here, so it stays NO_VALUE.
     */
    public Conversation(ConversationData data) {
        this(data.targetId, data.brandId);
        this.conversationId = data.conversationId;

        for (DialogInfo dialogInfo : data.dialogs) {
            this.dialogIds.add(dialogInfo.dialogId);
        }

        this.requestId = data.requestId;
        this.state = data.state;
        this.ttrType = data.ttrType;
        this.startTimestamp = data.startTimestamp;
        this.unreadMessageCount = 0;
        this.closeReason = data.closeReason;
        this.endTimestamp = data.endTimestamp;
    }
}
