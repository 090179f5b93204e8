/*
 * Holds one conversation's record, filled by one of three constructors: a history entry without
 * id, a full server history plus a known state, or a local Conversation with its dialog sessions.
 * Each constructor copies ids, state, timestamps and participants into public fields. The first
 * two set brandId and targetId to the same string. The server-history path fills dialogs from the
 * conversation's own fields when the server sent none. compareTo orders records by start time,
 * newest first.
 */
package app.chat.dialog;

import com.evdedex.api.response.model.Participants;
import app.model2.CloseReason;
import app.model2.ConversationState;
import app.model2.DialogState;
import app.model2.TtrType;
import conversation.ConversationDetails;
import conversation.ConversationHistory;
import conversation.ConversationHistoryWithoutId;
import conversation.DialogInfo;
import logging.Logger;
import meta.ConversationMetaData;
import profile.ProfileDetails;
import restriction.TimedRestriction;

import java.util.ArrayList;
import java.util.Arrays;

public final class ConversationData implements Comparable {
    /**
     * Marks which constructor filled the object: 1 for server history, 2 for history without id.
     * The default constructor and the session-list constructor leave it at 0.
     */
    public int dataVersion;
    public String targetId;
    public String brandId;
    public String conversationId;
    public ConversationState state;
    public Participants participants;
    public TtrType ttrType;
    /**
     * Set to -1 by all three filling constructors; ConversationSession copies it into requestId.
     */
    public long cachedTimestamp;
    public long timeoutMs;
    public long lastStateChange;
    public ConversationMetaData attributes;
    public CloseReason closeReason;
    public long endTimestamp;
    public long startTimestamp;
    /**
     * Set to -1 in the history-without-id path. In the server path it takes the delay's tillWhen
     * and keeps the default 0 when there is no delay.
     */
    public long csatTimestamp;
    /** The server's CSAT state; lost: nothing in the tree sets it. */
    public survey.CsatInfo csatInfo;
    public long requestId;
    public DialogInfo[] dialogs;

    public ConversationData() {
    }

    public ConversationData(ConversationHistoryWithoutId conversationHistoryWithoutId, String str) {
        conversationId = conversationHistoryWithoutId.convId;
        brandId = str;
        targetId = str;
        // Only logs when the consumer is missing, and construction goes on. A null participants
        // object would throw inside the check.
        checkConsumerId(conversationHistoryWithoutId.participants);
        ttrType = TtrType.NORMAL;
        ConversationState conversationState = conversationHistoryWithoutId.stage;
        // stage wins whenever it is present; state is used only when stage is null.
        state = conversationState == null ? conversationHistoryWithoutId.state : conversationState;
        participants = conversationHistoryWithoutId.participants;
        cachedTimestamp = -1;
        attributes = conversationHistoryWithoutId.metaData;
        closeReason = conversationHistoryWithoutId.closeReason;
        endTimestamp = conversationHistoryWithoutId.endTs;
        startTimestamp = conversationHistoryWithoutId.startTs;
        csatTimestamp = -1;
        dataVersion = 2;
        dialogs = conversationHistoryWithoutId.dialogs;
    }

    public ConversationData(ConversationState conversationState, ConversationHistory conversationHistory, String str) {
        conversationId = conversationHistory.convId;
        brandId = str;
        targetId = str;
        ConversationDetails conversationDetails = conversationHistory.conversationDetails;
        checkConsumerId(conversationDetails.participants);
        ProfileDetails profileDetails = conversationDetails.details;
        // valueOf throws IllegalArgumentException if the profile's ttrType string names no TtrType
        // constant.
        ttrType = profileDetails != null ? TtrType.valueOf(profileDetails.ttrType) : TtrType.NORMAL;
        state = conversationState;
        participants = conversationDetails.participants;
        cachedTimestamp = -1;
        // The server value is multiplied by 1000; for example, 30 becomes 30000. It stays 0
        // without profile details.
        timeoutMs = profileDetails != null ? profileDetails.ttrValue * 1000 : 0;
        lastStateChange = conversationDetails.manualETTR;
        attributes = conversationDetails.metaData;
        closeReason = conversationDetails.closeReason;
        endTimestamp = conversationDetails.endTs;
        startTimestamp = conversationDetails.startTs;
        TimedRestriction timedRestriction = conversationDetails.delay;
        if (timedRestriction != null) {
            csatTimestamp = timedRestriction.tillWhen;
        }
        dataVersion = 1;
        this.dialogs = conversationDetails.dialogs;
        // Builds dialogs from this object, so it has to run after state, timestamps and the other
        // fields are assigned above.
        if (dialogs == null) {
            Logger.logWithCode("ConversationData", 98, "The data from server did not include any dialog, injecting an inducted dialog from the conversation's data");
            dialogs = DialogInfo.dialogsOrDefault(this);
        }
        // A single still-open dialog inside a closed conversation is replaced by dialogs built from the conversation
        if (dialogs.length == 1 && dialogs[0].state == DialogState.OPEN && state == ConversationState.CLOSE) {
            dialogs = DialogInfo.dialogsOrDefault(this);
        }
    }

    /**
     * Returns the first entry of participants.AGENTS, otherwise the first entry of participants.ASSIGNED_AGENT, and
     * otherwise an empty string, never null.
     */
    public final String getConsumerId() {
        if (participants != null && participants.AGENTS.length > 0) {
            return participants.AGENTS[0];
        }
        if (participants != null && participants.ASSIGNED_AGENT.length > 0) {
            return participants.ASSIGNED_AGENT[0];
        }
        return "";
    }

    /**
     * par must be non-null. A null or empty CONSUMER array is only logged.
     */
    public static void checkConsumerId(Participants par) {
        if (par.CONSUMER == null || par.CONSUMER.length <= 0) {
            Logger.logWithCode("ConversationData", 99, "Failed to retrieve the consumer id for conversation: " + Logger.describe(par));
        }
    }

    public ConversationData(String str, Conversation conversation, ArrayList arrayList) {
        brandId = str;
        conversationId = conversation.conversationId;
        targetId = conversation.targetId;
        ttrType = TtrType.NORMAL;
        state = conversation.state;
        cachedTimestamp = -1;
        closeReason = conversation.closeReason;
        endTimestamp = conversation.endTimestamp;
        // Unlike the other constructors, this one leaves ttrType NORMAL and does not copy
        // timestamps other than endTimestamp.
        setDialogs(arrayList);
    }

    public final void setDialogs(ArrayList arrayList) {
        // Only a non-empty list replaces dialogs. An empty list leaves the previous value, which
        // is null for a new object.
        if (arrayList.size() > 0) {
            DialogInfo[] dialogInfoArr = new DialogInfo[arrayList.size()];
            for (int i = 0; i < dialogInfoArr.length; i++) {
                // Every element must be a ConversationSession, or the cast throws
                // ClassCastException.
                dialogInfoArr[i] = new DialogInfo((ConversationSession) arrayList.get(i));
            }
            dialogs = dialogInfoArr;
        }
    }

    public final String toString() {
        return "{ data: {conversationId: " + conversationId + ", state: " + state + ", dialogs: " + Arrays.toString(dialogs) + "} }";
    }

    // Later start timestamps sort first
    public final int compareTo(Object obj) {
        ConversationData ds = (ConversationData) obj;
        // Example: this start is 100 and the other is 200, so dt is -100 and the result is 1,
        // placing this record after the newer one. Equal starts give 0.
        long dt = startTimestamp - ds.startTimestamp;
        if (dt < 0) {
            return 1;
        } else if (dt <= 0) {
            return 0;
        } else {
            return -1;
        }
    }
}
