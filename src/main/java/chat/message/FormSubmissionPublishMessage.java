/*
 * A form submission message that holds an invitation id and a submission id, plus a JSONObject
 * with the same two keys. When created from the ids, it builds the object from them. When created
 * from received JSON, it reads the ids with optString (empty when absent) and keeps the object as
 * given. Preview and payload both come from that object.
 */
package chat.message;

import logging.Logger;


import org.json.JSONException;
import org.json.JSONObject;

public final class FormSubmissionPublishMessage extends PublishMessage {
    public final String invitationId;
    public final String submissionId;
    public final JSONObject json;

    public FormSubmissionPublishMessage(String invitationId, String submissionId) {
        this.invitationId = invitationId;
        this.submissionId = submissionId;
        json = new JSONObject();

        try {
            json.put("invitationId", invitationId);
            json.put("submissionId", submissionId);
        } catch (JSONException ex) {
            Logger.logWithCode("FormSubmissionPublishMessage", 93, "JSONException while building JSON Object.", ex);
        }
    }

    public FormSubmissionPublishMessage(JSONObject json) {
        invitationId = json.optString("invitationId");
        submissionId = json.optString("submissionId");
        this.json = json;
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public String getPreviewText() {
        return PublishMessage.toPreview(json.toString());
    }

    @Override
    public Object getPayload() {
        return json;
    }
}
