/*
 * Collects one conversation's data into public fields from one of three inputs: a server query
 * Result, INCA conversation details, or a stored Conversation with its Dialog list. The Result
 * constructor tags the source as UMS and the INCA one as INCA; the Conversation constructors leave
 * source unset. Only the Result path makes sure dialogs is filled, building it from the
 * conversation's own fields when the server sent none or sent a single open dialog under a closed
 * conversation. compareTo orders records newest start time first.
 */
package com.evdedex.messaging.model;

import com.evdedex.api.response.model.ConversationINCADetails;
import com.evdedex.api.response.model.DialogData;
import com.evdedex.api.response.model.Participants;
import com.evdedex.api.response.model.Result;
import com.evdedex.api.response.types.CSAT;
import app.model2.CloseReason;
import app.model2.ConversationState;
import app.model2.DialogState;
import app.model2.TtrType;
import com.evdedex.infra.log.LPMobileLog;
import app.connection.FetchConversationManager;

import java.util.ArrayList;
import java.util.Arrays;

public class ConversationData implements Comparable<ConversationData> {
    private static final String TAG = "ConversationData";
    public String conversationId;
    public String brandId;
    public String targetId;
    public DialogData[] dialogs;
    public long requestId;
    public ConversationState state;
    public long startTs;
    public long endTs;
    public int unreadMessages;
    public CloseReason closeReason;
    public TtrType conversationTTRType;
    public String consumerId;
    public Participants participants;
    public String[] allAgents;
    public CSAT csat;
    public TtrType delayType;
    public long delayTillWhen;
    public long manualTTR;
    public long ttrValue;
    public FetchConversationManager.DATA_SOURCE source;
    public ConversationData() {

    }

    public ConversationData(ConversationState state, Result res, String brandId) {
        this.conversationId = res.conversationId;
        this.brandId = brandId;
        // In both server-data constructors the target id is the brand id.
        this.targetId = brandId;
        this.consumerId = getConsumerId(res.conversationDetails.participants);
        // TtrType.valueOf throws IllegalArgumentException for a name it does not know; with no ttr
        // object the type is NORMAL.
        this.conversationTTRType = res.conversationDetails.ttr != null ? TtrType.valueOf(res.conversationDetails.ttr.ttrType) : TtrType.NORMAL;
        this.state = state;
        this.participants = res.conversationDetails.participants;
        this.allAgents = getAllAgentParticipants(res.conversationDetails.participants);
        this.requestId = -1;
        this.csat = res.conversationDetails.csat;
        this.closeReason = res.conversationDetails.closeReason;
        this.endTs = res.conversationDetails.endTs;
        this.startTs = res.conversationDetails.startTs;
        if (res.conversationDetails.ttr != null) {
            // Scaled by 1000, so a ttr value of 60 becomes 60000; it stays 0 when ttr is absent.
            this.ttrValue = res.conversationDetails.ttr.value * 1000;
        }
        this.manualTTR = res.conversationDetails.manualETTR;

        if (res.conversationDetails.delay != null) {
            this.delayType = TtrType.valueOf(res.conversationDetails.delay.type);
            this.delayTillWhen = res.conversationDetails.delay.tillWhen;
        }

        this.source = FetchConversationManager.DATA_SOURCE.UMS;

        this.dialogs = res.conversationDetails.dialogs;

        if (dialogs == null) {
            // No dialogs in the response: build one from the conversation's data
            LPMobileLog.e(TAG, "The data from server did not include any dialog, injecting an inducted dialog from the conversation's data");
            dialogs = DialogData.extractDialogsData(this);
        }

        // A single open dialog inside a closed conversation contradicts the conversation state, so
        // the server's dialogs are replaced by ones rebuilt from this object; dialogs is non-null
        // here because of the step above.
        if (dialogs.length == 1 && dialogs[0].state == DialogState.OPEN && this.state == ConversationState.CLOSE) {
            dialogs = DialogData.extractDialogsData(this);
        }
    }

    public ConversationData(ConversationINCADetails conversationDetails, String brandId) {
        this.conversationId = conversationDetails.conversationId;
        this.brandId = brandId;
        this.targetId = brandId;
        this.consumerId = getConsumerId(conversationDetails.participants);
        // INCA details carry no TTR here, so the type is NORMAL, there is no delay type, and -1
        // marks no delay time.
        this.conversationTTRType = TtrType.NORMAL;
        this.state = conversationDetails.getState();
        this.participants = conversationDetails.participants;
        this.allAgents = getAllAgentParticipants(conversationDetails.participants);
        this.requestId = -1;
        this.csat = conversationDetails.csat;
        this.closeReason = conversationDetails.closeReason;
        this.endTs = conversationDetails.endTs;
        this.startTs = conversationDetails.startTs;

        this.delayType = null;
        this.delayTillWhen = -1;

        this.unreadMessages = 0;
        this.source = FetchConversationManager.DATA_SOURCE.INCA;

        // Taken as-is and may be null, since this path builds no dialogs.
        this.dialogs = conversationDetails.dialogs;
    }

    public ConversationData(String brandId, Conversation conversation) {
        // An empty list leaves dialogs null, because setDialogs ignores empty input.
        this(brandId, conversation, new ArrayList<Dialog>());
    }

    /**
     * source, startTs and unreadMessages keep their Java defaults (null, 0, 0).
     */
    public ConversationData(String brandId, Conversation conversation, ArrayList<Dialog> dialogs) {
        this.brandId = brandId;
        this.conversationId = conversation.getConversationId();
        this.targetId = conversation.getTargetId();
        this.conversationTTRType = TtrType.NORMAL;
        this.state = conversation.getState();
        this.requestId = -1;
        this.closeReason = conversation.getCloseReason();
        this.endTs = conversation.getEndTimestamp();
        this.setDialogs(dialogs);
    }

    /**
     * Returns the first consumer id or "" when there is none; participants must be non-null, since
     * CONSUMER is read without a check.
     */
    private String getConsumerId(Participants participants) {
        String userId = "";

        if (participants.CONSUMER != null && participants.CONSUMER.length > 0) {
            userId = participants.CONSUMER[0];
        } else {
            LPMobileLog.e(TAG, "Failed to retrieve the consumer id for conversation: " + participants);
        }

        return userId;
    }

    /**
     * Prefers the first AGENTS entry, then the first ASSIGNED_AGENT entry, else "". When
     * participants is set, the array being read must be non-null, since only its length is
     * checked.
     */
    public String getAssignedAgentId() {
        String agentId;

        if (participants != null && participants.AGENTS.length > 0) {
            agentId = participants.AGENTS[0];
        } else {
            // Try to get the id using the assigned_agent property
            if (participants != null && participants.ASSIGNED_AGENT.length > 0) {
                agentId = participants.ASSIGNED_AGENT[0];
            } else {
                agentId = "";
            }
        }
        return agentId;
    }

    /**
     * Returns null when participants is null; otherwise returns the ALL_AGENTS array as-is.
     */
    protected String[] getAllAgentParticipants(Participants participants) {
        String[] allAgents = null;

        if (participants != null) {
            allAgents = participants.ALL_AGENTS;
        }

        return allAgents;
    }

    /**
     * Sorts descending by start time: this at 100 and another at 200 give -100, which returns 1,
     * so the later conversation comes first. The long difference is compared by sign and never
     * cast to int.
     */
    @Override
    public int compareTo(ConversationData another) {
        long resultTs = this.startTs - another.startTs;
        if (resultTs < 0) {
            return 1;
        }
        if (resultTs > 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public String toString() {
        return "{ data: {" +
                "conversationId: " + conversationId +
                ", state: " + state +
                ", dialogs: " + Arrays.toString(dialogs) +
                "}" +
                " }";
    }

    /**
     * Null or empty input leaves the current dialogs unchanged; otherwise a new array replaces
     * them, converting each Dialog in list order.
     */
    public void setDialogs(ArrayList<Dialog> dialogs) {
        if (dialogs != null && dialogs.size() > 0) {
            int length = dialogs.size();
            this.dialogs = new DialogData[length];
            for (int i = 0; i < length; i++) {
                this.dialogs[i] = new DialogData(dialogs.get(i));
            }
        }
    }
}
