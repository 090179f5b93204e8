/*
 * Parses the conversation fields shared by history and live details: id, timestamps, stage and
 * state, metadata, participants, close reason and dialogs. Each dialog becomes a DialogInfo, or a
 * CobrowseDialogData for channel type 2. The dialog inherits the conversation's close reason or
 * state when it has none of its own. Subclasses call this constructor first and read stage
 * afterwards.
 */
package conversation;

import android.text.TextUtils;

import com.evdedex.api.response.model.Participants;

import app.dialog.EnumHelper;
import errors.ConversationException;
import logging.Logger;
import meta.ConversationMetaData;
import app.model2.CloseReason;
import app.model2.ConversationState;
import app.model2.DialogState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConversationHistoryDetails {

    public final String convId;

    public Participants participants;

    public ConversationState stage;
    public ConversationState state;
    public CloseReason closeReason;

    public final ConversationMetaData metaData;

    public final long startTs;
    public final long endTs;

    public final DialogInfo[] dialogs;

    public ConversationHistoryDetails(String convId, JSONObject jsonConversation) throws JSONException {
        // Absent timestamps default to -1, which is accepted; only an explicit 0 is rejected
        // below.
        endTs = jsonConversation.optLong("endTs", -1);
        startTs = jsonConversation.optLong("startTs", -1);
        // A null id falls back to the JSON convId. The emptiness check runs only later, just
        // before dialogs are built.
        if (convId == null) {
            convId = jsonConversation.optString("convId");
        }
        this.convId = convId;

        if (startTs == 0 || endTs == 0) {
            throw new ConversationException("" + startTs + " / " + endTs);
        }

        // Stage stays null when the key is absent. ConversationDetails treats a non-null stage as
        // multi-dialog support.
        if (jsonConversation.has("stage")) {
            String stageStr = jsonConversation.optString("stage");
            stage = parseStage(stageStr);
            Logger.info("ConversationHistoryDetails", "This JSON has stage field! JSON: " + jsonConversation);
        } else {
            Logger.warning("ConversationHistoryDetails", 107, "This JSON has NO stage field!");
        }//if

        String stateStr = jsonConversation.optString("state");
        if (!TextUtils.isEmpty(stateStr)) {
            // Unlike parseStage, valueOf throws IllegalArgumentException on an unknown state name.
            state = ConversationState.valueOf(stateStr);
        } else {
            Logger.warning("ConversationHistoryDetails", 108, "parseStage: JSON does not have 'state' value.");
            // Without a state, the stage is used when present, else CLOSE.
            if (stage != null) {
                state = stage;
                Logger.info("ConversationHistoryDetails", "parseStage: setting state to stage value (" + stage + ")");
            } else {
                Logger.debug("ConversationHistoryDetails", "parseStage: setting state CLOSE");
                state = ConversationState.CLOSE;
            }
        }//if

        // Retrieving meta-data
        metaData = new ConversationMetaData(jsonConversation);

        // Retrieving participants
        JSONArray jsonParticipants = jsonConversation.optJSONArray("participants");

        if (jsonParticipants != null) {
            // Without a participants array the field stays null rather than empty.
            participants = new Participants();

            for (int i = 0; i < jsonParticipants.length(); i++) {
                // Each entry has its own try, so one malformed participant is logged and the rest
                // still parse.
                try {
                    JSONObject jsonParticipant = (JSONObject)jsonParticipants.get(i);
                    String participantId = jsonParticipant.optString("");
                    String prole = jsonParticipant.optString("role");

                    ParticipantRole participantRole = null;
                    for (ParticipantRole role : ParticipantRole.values()) {
                        // Roles match on roleName ignoring case; entries with unknown roles are
                        // logged and skipped.
                        if (role.roleName.equalsIgnoreCase(prole)) {
                            participantRole = role;
                            break;
                        }
                    }//for

                    if (participantRole == null) {
                        Logger.warning("ParticipantRole", 91, "Unknown 'ParticipantRole' named: " + prole);
                    }

                    if (participantRole != null && participantId != null) {
                        participants.add(new String[]{participantId}, participantRole);
                    }//if
                } catch (Exception e) {
                    Logger.error("ConversationHistoryDetails", 106, "Failed to parse participants list.", e);
                }
            }//for
        }//if

        // Defaults to CONSUMER when the field is empty or the literal string "null"; any other
        // unknown name makes valueOf throw.
        closeReason = CloseReason.CONSUMER;
        String closeReasonStr = jsonConversation.optString("closeReason");
        if (closeReasonStr != null
                && !TextUtils.isEmpty(closeReasonStr)
                && !closeReasonStr.equals("null")) {
            closeReason = CloseReason.valueOf(closeReasonStr);
        }//if

        JSONArray jDialogsArray = jsonConversation.optJSONArray("dialogs");
        // A missing dialogs array yields an empty dialogs array, never null.
        if (jDialogsArray == null) {
            jDialogsArray = new JSONArray();
        }

        if (TextUtils.isEmpty(convId)) {
            throw new ConversationException("Empty conversation id");
        }

        dialogs = new DialogInfo[jDialogsArray.length()];
        for (int i = 0; i < jDialogsArray.length(); i++) {
            JSONObject dialog = jDialogsArray.getJSONObject(i);
            DialogInfo dd;
            // Channel type 2 must go to CobrowseDialogData, whose constructor throws for any other
            // type.
            if (2 == EnumHelper.parseChannelType(dialog.optString("channelType"))) {
                //COBROWSE dialog info in conversation/history JSON will have 'metaData'.
                dd = new CobrowseDialogData(convId, dialog);
            } else {
                dd = new DialogInfo(convId, dialog);
            }

            if (dd.closeReason == null) {
                dd.closeReason = closeReason;
            }

            // Prefers stage over state when filling a dialog state. isOpen is recomputed so it
            // agrees with the new state.
            if (dd.state == null) {
                ConversationState conversationState = stage != null ? stage : state;
                dd.state = DialogState.fromConversationState(conversationState);
                dd.isOpen = dd.state == DialogState.OPEN;
            }
            dialogs[i] = dd;
        }
    }

    /**
     * Matches names exactly and case-sensitively; an empty or unmatched string, including one
     * differing only in case, yields CLOSE.
     */
    private static ConversationState parseStage(String stage) {
        ConversationState state = ConversationState.CLOSE;
        if (!TextUtils.isEmpty(stage)) {
            for (ConversationState s : ConversationState.values()) {
                if (s.name().equals(stage)) {
                    state = s;
                }
            }//for
        }//if
        return state;
    }//method end
}//class end
