/*
 * Represents one dialog of a conversation in memory. It can be built from a target and brand with
 * defaults, from a row of the dialogs table through a Cursor, or from a server DialogInfo combined
 * with its ConversationData. The two richer constructors first delegate to the basic one, so
 * defaults such as ttrType NORMAL, lastServerSequence -1 and csatStatus NO_VALUE hold unless the
 * source overrides them. The state, TTR type and CSAT accessors write debug or log lines. Equality
 * is keyed on dialogId.
 */
package app.chat.dialog;

import android.database.Cursor;

import com.evdedex.api.response.model.Participants;
import app.dialog.EnumHelper;
import app.model2.CloseReason;
import app.model2.CsatSurvey;
import app.model2.DialogState;
import app.model2.TtrType;
import conversation.DialogInfo;
import logging.Logger;
import taskqueue.Transport;

public final class ConversationSession {
    public final String targetId;
    public final TimeoutTimer history;
    public final String brandId;
    public final Transport messageQueue;
    /**
     * Read from unread_msg_count when loaded from the database, and set to 0 for sessions built
     * from server data.
     */
    public int unreadCount;
    public int concurrentRequestsCounter;
    public String conversationId;
    public long startTimestamp;
    public String dialogId;
    public DialogState state;
    public int dialogType;
    public int channelType;
    public long requestId;
    public TtrType ttrType;
    public int lastServerSequence;
    public String assignedAgentId;
    public long endTimestamp;
    public CloseReason closeReason;
    public CsatSurvey csatStatus;
    public Participants participants;
    public final PendingRequests pendingCommands = new PendingRequests();

    public final boolean isOpen() {
        return this.state == DialogState.OPEN;
    }

    public final CsatSurvey getCsatStatus() {
        Logger.debug("Dialog", "isShowedCSAT:" + this.csatStatus);
        return this.csatStatus;
    }

    public final void setTtrType(TtrType ttrType) {
        Logger.debug("Dialog", "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public final void setCsatStatus(CsatSurvey csatStatus) {
        Logger.debug("Dialog", "setShowedCSAT:" + csatStatus);
        this.csatStatus = csatStatus;
    }

    public final void setState(DialogState newState) {
        // Only a real transition is logged; the assignment below runs in every case.
        if (this.state != newState) {
            DialogState oldState = this.state;
            Logger.log("Dialog", 1, "Changing state from '" + oldState + "' to '" + newState + "' of dialog: " + this.dialogId);
        }
        this.state = newState;
    }

    public ConversationSession(String targetId, String brandId) {
        this.participants = new Participants();
        this.ttrType = TtrType.NORMAL;
        // -1 means no server sequence has been stored yet; SequenceUpdateTask advances the stored
        // value in the database.
        this.lastServerSequence = -1;
        this.endTimestamp = -1;
        this.csatStatus = CsatSurvey.NO_VALUE;
        this.concurrentRequestsCounter = 0;
        this.closeReason = null;
        this.messageQueue = new Transport(8);
        this.targetId = targetId;
        this.brandId = brandId;
        this.history = new TimeoutTimer(targetId);
        this.channelType = 1;
    }

    public ConversationSession(Cursor cursorData) {
        // Columns are looked up by name, so every column read here must be present in the query
        // that produced the cursor.
        this(cursorData.getString(cursorData.getColumnIndex("target_id")), cursorData.getString(cursorData.getColumnIndex("brand_id")));
        this.conversationId = cursorData.getString(cursorData.getColumnIndex("conversation_id"));
        this.dialogId = cursorData.getString(cursorData.getColumnIndex("dialog_id"));
        this.dialogType = EnumHelper.parseDialogTypeSafe(cursorData.getString(cursorData.getColumnIndex("dialog_type")));
        this.channelType = EnumHelper.parseChannelType(cursorData.getString(cursorData.getColumnIndex("channel_type")));
        // The state is stored as its enum ordinal. Reordering the DialogState constants would
        // change how stored rows decode, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        this.state = DialogState.values()[cursorData.getInt(cursorData.getColumnIndex("state"))];
        this.requestId = cursorData.getLong(cursorData.getColumnIndex("request_id"));
        this.lastServerSequence = cursorData.getInt(cursorData.getColumnIndex("last_server_sequence"));
        this.assignedAgentId = cursorData.getString(cursorData.getColumnIndex("assigned_agent_id"));
        int nType = cursorData.getInt(cursorData.getColumnIndex("ttr_type"));
        // In ttr_type, -1 means unset and keeps the NORMAL default. Any other value is used as an
        // ordinal.
        if (nType != -1) {
            this.ttrType = TtrType.values()[nType];
        }
        this.csatStatus = CsatSurvey.fromValue(cursorData.getInt(cursorData.getColumnIndex("csat_status")));
        this.endTimestamp = cursorData.getLong(cursorData.getColumnIndex("end_timestamp"));
        int reason = cursorData.getInt(cursorData.getColumnIndex("close_reason"));
        // -1 in close_reason means no reason and leaves closeReason null. For example, 0 maps to
        // CloseReason.values()[0].
        if (reason != -1) {
            this.closeReason = CloseReason.values()[reason];
        }
        this.unreadCount = cursorData.getInt(cursorData.getColumnIndex("unread_msg_count"));
        this.startTimestamp = cursorData.getLong(cursorData.getColumnIndex("start_timestamp"));
        this.concurrentRequestsCounter = cursorData.getInt(cursorData.getColumnIndex("concurrent_requests_counter"));
    }

    public ConversationSession(DialogInfo di, ConversationData cd) {
        this(cd.targetId, cd.brandId);
        boolean open = di.isOpen;
        this.participants = di.participantsDetails;
        this.conversationId = di.convId;
        this.dialogId = di.dialogId;
        this.dialogType = di.dialogType;
        this.channelType = di.channelType;
        this.closeReason = di.closeReason;
        this.state = di.state;
        // The request id comes from the conversation's cachedTimestamp, which is -1 for every
        // constructor-filled ConversationData.
        this.requestId = cd.cachedTimestamp;
        this.ttrType = cd.ttrType;
        // getConsumerId yields the first agent or assigned agent, or an empty string when there is
        // none, so this is never null.
        this.assignedAgentId = cd.getConsumerId();
        this.startTimestamp = di.creationTs;
        this.endTimestamp = di.endTs;
        this.unreadCount = 0;
    }

    public final boolean equals(Object obj) {
        // Two sessions are equal when the other's dialogId is non-null and matches this one's.
        // Otherwise the check falls back to identity.
        if (obj instanceof ConversationSession && ((ConversationSession) obj).dialogId != null && ((ConversationSession) obj).dialogId.equals(this.dialogId)) {
            return true;
        }
        return super.equals(obj);
    }

    public final String toString() {
        return "Dialog: {conversationId: " + this.conversationId + ", dialogId: " + this.dialogId + ", state: " + this.state + ", type: " + EnumHelper.getDialogTypeLabel(this.dialogType) + "}";
    }
}
