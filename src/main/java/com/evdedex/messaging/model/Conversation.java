/*
 * Holds the in-memory state of one conversation: its ids, state, request id, timestamps, close
 * reason, CSAT display status, TTR type, unread count and the ids of its dialogs. The two-argument
 * constructor sets the defaults and creates the TTRManager. The ConversationData and Cursor
 * constructors call it first and then copy their own fields over those defaults. The Cursor
 * constructor reads each column by name from the current row. Most setters assign directly, but
 * setLastServerSequence only moves forward. A static counter hands out temporary conversation ids.
 */
package com.evdedex.messaging.model;

import android.database.Cursor;

import com.evdedex.api.response.model.DialogData;
import com.evdedex.api.response.types.CSAT;
import app.model2.CloseReason;
import app.model2.ConversationState;
import app.model2.TtrType;
import com.evdedex.infra.log.LPMobileLog;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that contains information about a conversation needed by the sdk
 */
public class Conversation {

    private static final String TAG = "Dialog";

    /**
     * Joined with the counter by createTempConversationId, so successive ids end in 0, 1, 2 and so
     * on.
     */
    private static final String TEMP_ID_PREFIX = "TEMP_CONVERSATION_";

    /**
     * Static, so one sequence is shared by every Conversation for the life of the class, and
     * nothing resets it.
     */
    private static int TempIdsCounter = 0;

    private String mConversationId;
    private String mTargetId;
    private String mBrandId;
    private ConversationState mConversationState;
    private long mRequestId;
    /**
     * -1 means no server sequence seen yet, so the first value of 0 or more passes the check in
     * setLastServerSequence.
     */
    private int mLastServerSequence = -1;
    private TTRManager mTTRManager;
    private TtrType mConversationTTRType = TtrType.NORMAL;
    private long mEndTimestamp;
    private CSAT.CSAT_SHOW_STATUS mShowedCSAT;
    private long mStartTimestamp;
    private int mUnreadMessages;
    private CloseReason mCloseReason;
    /**
     * Restored from the concurrent_requests_counter column and 0 for a new conversation.
     */
    private int mUpdateInProgress;
    private List<String> mDialogIds;
    private boolean didLoadMessages;

    public Conversation(String targetId, String brandId) {
        mEndTimestamp = -1;
        mShowedCSAT = CSAT.CSAT_SHOW_STATUS.NO_VALUE;
        mUpdateInProgress = 0;
        mCloseReason = null;
        mDialogIds = new ArrayList<>();
        mTargetId = targetId;
        mBrandId = brandId;
        mTTRManager = new TTRManager(targetId);
    }

    /**
     * data.dialogs must be non-null, since the loop dereferences it; dialog ids are appended in
     * the array's order.
     */
    public Conversation(ConversationData data) {
        this(data.targetId, data.brandId);
        mConversationId = data.conversationId;

        for (DialogData dialogData : data.dialogs) {
            mDialogIds.add(dialogData.dialogId);
        }
        mRequestId = data.requestId;
        mConversationState = data.state;
        mConversationTTRType = data.conversationTTRType;
        mStartTimestamp = data.startTs;
        mUnreadMessages = data.unreadMessages;
        mCloseReason = data.closeReason;
        mEndTimestamp = data.endTs;
    }

    public Conversation(Cursor cursor) {
        this(cursor.getString(cursor.getColumnIndex("target_id")), cursor.getString(cursor.getColumnIndex("brand_id")));
        mConversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
        mConversationState = ConversationState.parse(cursor.getInt(cursor.getColumnIndex("state")));
        mRequestId = cursor.getLong(cursor.getColumnIndex("request_id"));
        // -1 in ttr_type means no stored type, which keeps the NORMAL default; any other value is
        // an ordinal, so 0 maps to the first TtrType constant.
        int typeInt = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        if (typeInt != -1)
            mConversationTTRType = TtrType.values()[typeInt];

        mShowedCSAT = CSAT.CSAT_SHOW_STATUS.parse(cursor.getInt(cursor.getColumnIndex("csat_status")));
        mEndTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));
        int closeReasonInt = cursor.getInt(cursor.getColumnIndex("close_reason"));
        // Same -1 convention as ttr_type; on -1 the close reason stays null.
        if (closeReasonInt != -1)
            mCloseReason = CloseReason.values()[closeReasonInt];

        mUnreadMessages = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));
        mStartTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
        mUpdateInProgress = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
    }

    public boolean isConversationOpen() {
        return mConversationState == ConversationState.OPEN;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public String getBrandId() {
        return mBrandId;
    }

    protected void setBrandId(String brandId) {
        mBrandId = brandId;
    }

    public ConversationState getState() {
        return mConversationState;
    }

    public void setState(ConversationState state) {
        mConversationState = state;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public void setRequestId(long requestId) {
        mRequestId = requestId;
    }

    public void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    public int getLastServerSequence() {
        return mLastServerSequence;
    }

    /**
     * Keeps the highest value seen: with 5 stored, passing 3 leaves 5 and passing 7 stores 7.
     */
    public void setLastServerSequence(int lastServerSequence) {
        if (lastServerSequence > mLastServerSequence) {
            mLastServerSequence = lastServerSequence;
        }
    }

    public TtrType getConversationTTRType() {
        return mConversationTTRType;
    }

    public void setConversationTTRType(TtrType conversationTTRType) {
        LPMobileLog.d(TAG, "Setting conversation ttr type: " + conversationTTRType);
        this.mConversationTTRType = conversationTTRType;
    }

    public TTRManager getTTRManager() {
        return mTTRManager;
    }

    /**
     * Returns the tri-state status rather than a boolean; NO_VALUE until something sets it.
     */
    public CSAT.CSAT_SHOW_STATUS isShowedCSAT() {
        LPMobileLog.d(TAG, "isShowedCSAT:" + mShowedCSAT);
        return mShowedCSAT;
    }

    public void setShowedCSAT(CSAT.CSAT_SHOW_STATUS shouldShowCSAT) {
        LPMobileLog.d(TAG, "setShowedCSAT:" + shouldShowCSAT);
        mShowedCSAT = shouldShowCSAT;
    }

    public CloseReason getCloseReason() {
        return mCloseReason;
    }

    public void setCloseReason(CloseReason mCloseReason) {
        this.mCloseReason = mCloseReason;
    }

    public long getEndTimestamp() {
        return mEndTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.mEndTimestamp = endTimestamp;
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public int getUnreadMessages() {
        return mUnreadMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        mUnreadMessages = unreadMessages;
    }

    public void setStartTimestamp(long timestamp) {
        mStartTimestamp = timestamp;
    }

    public int getUpdateInProgress() {
        return mUpdateInProgress;
    }

    public void setUpdateInProgress(int mUpdateInProgress) {
        this.mUpdateInProgress = mUpdateInProgress;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this conversation.
     */
    public List<String> getDialogIds() {
        return mDialogIds;
    }

    /**
     * Reads then increments the shared counter: the first call returns TEMP_CONVERSATION_0 and
     * leaves the counter at 1.
     */
    public static String createTempConversationId() {
        return TEMP_ID_PREFIX + TempIdsCounter++;
    }
}
