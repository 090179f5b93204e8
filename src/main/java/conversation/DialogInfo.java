/*
 * Describes one dialog of a conversation: ids, channel and dialog type, participants, timestamps,
 * close reason, state and optional collaboration metadata. It can be built from server JSON, from
 * a ConversationSession, or from ConversationData. The ConversationData path runs the JSON parser
 * on an empty object to set defaults, then overwrites them. dialogsOrDefault supplies a single
 * synthesized dialog when a conversation has none.
 */
package conversation;

import android.text.TextUtils;

import com.evdedex.api.response.model.Participants;

import app.chat.dialog.CollaborationCall;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationSession;

import app.dialog.EnumHelper;

import java.util.ArrayList;
import java.util.HashMap;

import logging.Logger;

import app.model2.CloseReason;
import app.model2.DialogState;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogInfo {
    public String dialogId;
    public final String convId;
    public int dialogType;
    public int channelType;
    public String[] participants;

    public Participants participantsDetails;

    public final long endTs;
    public final long creationTs;
    public long metaDataLastUpdateTs;

    /**
     * Every constructor sets this to whether state is OPEN, and ConversationHistoryDetails
     * recomputes it when it fills in state.
     */
    public boolean isOpen;

    public CloseReason closeReason;

    public DialogState state;

    public CollaborationCall metaData;

    public DialogInfo(ConversationData conversationData) {
        // The empty JSON gives timestamps of -1 and close reason SYSTEM. The dialog id falls back
        // to the conversation id, so a synthesized dialog shares its conversation's id.
        this(conversationData.conversationId, new JSONObject());

        Participants pd = conversationData.participants;
        participants = pd.all();
        participantsDetails = pd;

        // Synthesized dialogs always get dialog type 1 and channel type 1.
        dialogType = 1;
        channelType = 1;
        closeReason = conversationData.closeReason;

        state = DialogState.fromConversationState(conversationData.state);
        isOpen = state == DialogState.OPEN;

        conversationData.getConsumerId();
    }//constructor

    public DialogInfo(ConversationSession conv) {
        channelType = 1;

        participantsDetails = conv.participants;
        participants = participantsDetails.all();

        channelType = conv.channelType;
        dialogType = conv.dialogType;

        convId = conv.conversationId;
        dialogId = conv.dialogId;

        closeReason = conv.closeReason;

        endTs = conv.endTimestamp;
        creationTs = conv.startTimestamp;

        state = conv.state;
        isOpen = state == DialogState.OPEN;
    }

    public DialogInfo(String convId1, JSONObject dialog) {
        channelType = 1;
        if (2 == EnumHelper.parseChannelType(dialog.optString("channelType"))) {
            channelType = 2;
        }

        JSONArray jsonParticipants = dialog.optJSONArray("participants");
        if (jsonParticipants == null) {
            jsonParticipants = new JSONArray();
        }

        // The array keeps the JSON length, so empty ids leave null slots at their original
        // indices.
        participants = new String[jsonParticipants.length()];
        for (int participantIx = 0; participantIx < jsonParticipants.length(); participantIx++) {
            final String userId = jsonParticipants.optString(participantIx);
            if (!TextUtils.isEmpty(userId)) {
                participants[participantIx] = userId;
            }//if
        }//for

        JSONArray jpdArray = dialog.optJSONArray("participantsDetails");
        // Without a non-empty participantsDetails array, participantsDetails stays null.
        if (jpdArray != null && jpdArray.length() > 0) {
            participantsDetails = new Participants();
            // Groups ids by role so each role is added once with all its ids. HashMap iteration
            // means roles are added in no fixed order.
            HashMap<ParticipantRole, ArrayList<String>> tmpParticipantsDetailsMap = new HashMap<>();

            for (int i = 0; i < jpdArray.length(); i++) {
                JSONObject jpdObject = jpdArray.optJSONObject(i);
                if (jpdObject != null) {
                    String id = jpdObject.optString("");
                    // The role is upper-cased and tried by exact name, then by a case-insensitive
                    // scan. Entries with an empty id or an unmatched role are dropped.
                    String platformRole = jpdObject.optString("role").toUpperCase();

                    ParticipantRole role = null;
                    if (!TextUtils.isEmpty(id)) {
                        try {
                            role = ParticipantRole.valueOf(platformRole);
                        } catch (IllegalArgumentException e) {
                            for (ParticipantRole r : ParticipantRole.values()) {
                                if (r.name().equalsIgnoreCase(platformRole)) {
                                    role = r;
                                    break;
                                }//if
                            }//for
                        }//catch

                        if (role != null) {
                            if (tmpParticipantsDetailsMap.get(role) == null) {
                                tmpParticipantsDetailsMap.put(role, new ArrayList<>());
                            }//if
                            tmpParticipantsDetailsMap.get(role).add(id);
                        }//if
                    }//if
                }//if
            }//for

            for (ParticipantRole role : tmpParticipantsDetailsMap.keySet()) {
                participantsDetails.add(tmpParticipantsDetailsMap.get(role).toArray(new String[0]), role);
            }
        } else {
            Logger.warning("DialogData", 94, "The 'participantsDetails' is empty / missing, is the server's version too old?");
        }//if

        JSONObject metaDataJson = dialog.optJSONObject("metaData");
        if (metaDataJson != null) {
            metaData = new CollaborationCall(metaDataJson);
        }

        dialogId = dialog.optString("dialogId");

        // An empty closedBy leaves SYSTEM. Otherwise an exact name is tried first, then a
        // case-insensitive match, so "consumer" becomes CONSUMER. A name that still fails to match
        // stays SYSTEM.
        CloseReason reason = CloseReason.SYSTEM;
        String closedBy = dialog.optString("closedBy");
        if (!TextUtils.isEmpty(closedBy)) {
            try {
                reason = CloseReason.valueOf(closedBy);
            } catch (Exception ex) {
                // Fall back to a case-insensitive match
                Logger.error("CloseReason", 88, "Failed to parse CloseReason from string: " + closedBy, ex);
                for (CloseReason r : CloseReason.values()) {
                    if (r.name().equalsIgnoreCase(closedBy)) {
                        reason = r;
                        break;
                    }//if
                }//for
            }
        }//if
        closeReason = reason;

        // Absent timestamps default to -1.
        creationTs = dialog.optLong("creationTs", -1);

        metaDataLastUpdateTs = dialog.optLong("metaDataLastUpdateTs", -1);
        endTs = dialog.optLong("endTs", -1);
        dialog.optString("closedCause");
        dialogType = EnumHelper.parseDialogTypeSafe(dialog.optString("dialogType"));
        channelType = EnumHelper.parseChannelType(dialog.optString("channelType"));
        state = DialogState.valueOfIgnoreCase(dialog.optString("state"));
        isOpen = state == DialogState.OPEN;

        // The id falls back from the parameter to the dialog's convId, then to dialogId. For
        // {"dialogId":"d1"} with no id passed, convId becomes "d1".
        if (TextUtils.isEmpty(convId1)) {
            convId1 = dialog.optString("convId");
            if (TextUtils.isEmpty(convId1)) {
                // No 'convId' field in the dialog object, use the dialogId instead
                convId1 = dialogId;
            }
        }

        convId = convId1;
        // If dialogId is empty it takes the resolved convId; when both are absent, both end up
        // empty.
        if (TextUtils.isEmpty(dialogId)) {
            dialogId = convId;
        }
    }//constructor end

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Shows only the id and timestamps, enough to tell dialogs apart in logs.
        builder.append("{ dialogId: ").append(dialogId).append(", creationTs: ").append(creationTs).append(", endTs: ").append(endTs).append(" }");
        return builder.toString();
    }

    /**
     * Always returns a non-empty array. A null or empty dialogs array is logged separately and
     * replaced by one dialog built from the conversation.
     */
    public static DialogInfo[] dialogsOrDefault(ConversationData conv) {
        DialogInfo[] d = conv.dialogs;
        if (d == null || d.length == 0) {

            if (d == null) {
                Logger.warning("DialogData", 95, "Missing dialogs array! Creating a new one from the conversation's data.");
            } else {
                Logger.warning("DialogData", 96, "Dialogs array is empty! Creating a new one from the conversation's data.");
            }//else end

            d = new DialogInfo[] { new DialogInfo(conv) };
        }
        return d;
    }//method end
}
