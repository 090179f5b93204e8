/*
 * Builds the cm.UpdateConversationField request, which changes one conversation field. Each
 * constructor sets fieldName plus only the fields its kind needs, leaving the rest null or zero,
 * and writeBody later switches on fieldName to read exactly those fields. The result goes into the
 * inherited body next to conversationId: one object under conversationField, or for
 * ParticipantsChange an array with one object per change. A fieldName that matches no case still
 * sends an empty conversationField object.
 */
package app.request;

import java.util.ArrayList;

import app.model2.ConversationState;
import app.model2.FillStatus;
import app.model2.DialogState;
import app.model2.TtrType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** app.passcode.UpdateConversationField */
public final class UpdateConversationFieldRequest extends RequestMessage {
    /**
     * Selects the branch in writeBody, so it must be non-null; switching on a null string throws
     * NullPointerException.
     */
    public final String fieldName;
    public final String conversationId;
    public TtrType ttrType;
    public ConversationState conversationState;
    public ArrayList<ParticipantChange> participantsChanges;
    public int csatRate;
    public FillStatus csatStatus;
    public int csatResolutionConfirmation;
    public String dialogAction;
    public String dialogId;
    public DialogState dialogState;
    public int ttrValue;

    /**
     * Constructor for a TTR update.
     */
    public UpdateConversationFieldRequest(String conversationId, TtrType ttrType, int value) {
        super();
        this.conversationId = conversationId;
        this.ttrType = ttrType;
        this.ttrValue = value;
        this.fieldName = "TTRField";
    }

    /**
     * Constructor for a CSAT rating.
     */
    public UpdateConversationFieldRequest(String conversationId, int contentTypeValue, int requestType, FillStatus sendValue) {
        super();
        this.conversationId = conversationId;
        this.fieldName = "CSATRate";
        this.csatRate = contentTypeValue;
        this.csatResolutionConfirmation = requestType;
        this.csatStatus = sendValue;
    }

    /**
     * Constructor for closing the given conversation field.
     */
    public UpdateConversationFieldRequest(String conversationId, String fieldName, int value) {
        super();
        this.conversationId = conversationId;
        this.fieldName = fieldName;
        // The fieldName given here decides which case reads conversationState; both the Stage and
        // ConversationStateField cases use it.
        this.conversationState = ConversationState.CLOSE;
    }

    /**
     * Constructor for UpdateConversationParticipantsState.
     */
    public UpdateConversationFieldRequest(String conversationId, ArrayList<ParticipantChange> participants) {
        super();
        this.conversationId = conversationId;
        this.fieldName = "ParticipantsChange";
        // The list must be non-null when writeBody runs; an empty list sends an empty array.
        this.participantsChanges = participants;
    }

    /**
     * Constructor for closing a dialog.
     */
    public UpdateConversationFieldRequest(String dialogId, String conversationId) {
        super();
        DialogState state = DialogState.CLOSE;
        this.dialogAction = "UPDATE";
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.fieldName = "DialogChange";
        // Set to CLOSE here, which makes writeBody add closedBy CONSUMER unless the field is
        // changed later.
        this.dialogState = state;
    }

    /**
     * Adds the conversation id to the request body and adds the conversation field to the payload.
     */
    @Override
    public final void writeBody(JSONObject json) throws JSONException {
        JSONObject body = this.body;
        // The inherited body object is filled in place and then attached under "body".
        body.put("conversationId", conversationId);
        JSONObject conversationField = new JSONObject();
        JSONArray conversationFieldArray = new JSONArray();
        switch (fieldName) {
            case "Stage":
                conversationField.put("field", this.fieldName);
                conversationField.put("stage", this.conversationState.name());
                break;
            case "ParticipantsChange":
                // Each change becomes its own object that repeats the field name; nothing goes
                // into conversationField on this branch.
                for (ParticipantChange participantChange : this.participantsChanges) {
                    JSONObject participant = new JSONObject();
                    participant.put("field", "ParticipantsChange");
                    participant.put("type", participantChange.type);
                    participant.put("userId", participantChange.userId);
                    participant.put("role", participantChange.role);
                    conversationFieldArray.put(participant);
                }
                break;
            case "TTRField":
                conversationField.put("field", this.fieldName);
                conversationField.put("ttrType", this.ttrType.name());
                conversationField.put("value", this.ttrValue);
                break;
            case "CSATRate":
                conversationField.put("field", this.fieldName);
                // -1 or any other negative value leaves the key out; 1 sends true, and any other
                // non-negative value sends false, so 0 and 2 both send false.
                if (this.csatResolutionConfirmation > -1) {
                    conversationField.put("csatResolutionConfirmation", this.csatResolutionConfirmation == 1);
                }
                // Only exactly -1 becomes null; other values, including other negatives, are sent
                // as numbers.
                if (this.csatRate == -1) {
                    conversationField.put("csatRate", JSONObject.NULL);
                } else {
                    conversationField.put("csatRate", this.csatRate);
                }
                // csatStatus must be non-null here, as must ttrType, dialogState and
                // conversationState in their branches, because name() is called on each.
                conversationField.put("status", csatStatus.name());
                break;
            case "DialogChange":
                conversationField.put("field", this.fieldName);
                JSONObject dialog = new JSONObject();
                dialog.put("dialogId", dialogId);
                dialog.put("state", dialogState.name());
                if (dialogState == DialogState.CLOSE) {
                    dialog.put("closedBy", "CONSUMER");
                }
                conversationField.put("conversationId", conversationId);
                conversationField.put("type", dialogAction);
                conversationField.put("dialog", dialog);
                break;
            case "ConversationStateField":
                conversationField.put("field", fieldName);
                conversationField.put("conversationState", conversationState.name());
                break;
        }

        // The array built above is used only for ParticipantsChange; every other kind, including
        // an unmatched one, sends the object.
        if (fieldName.equals("ParticipantsChange")) {
            body.put("conversationField", conversationFieldArray);
        } else {
            body.put("conversationField", conversationField);
        }
        json.put("body", body);
    }

    @Override
    public final String getType() {
        return "cm.UpdateConversationField";
    }
}
