/*
 * Builds the body of an upload-token request, nesting the dialog, form and invitation ids in an
 * uploadable object under the inherited body.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class GenerateUploadTokenRequest extends ServiceRequest {
    public final String dialogId;
    public final String formId;
    public final String invitationId;

    public GenerateUploadTokenRequest(String dialogId, String formId, String invitationId) {
        this.dialogId = dialogId;
        this.formId = formId;
        this.invitationId = invitationId;
    }

    @Override
    public String getType() {
        return "ms.GenerateUploadToken";
    }

    @Override
    public void writeBody(JSONObject obj) throws JSONException {
        JSONObject uploadable = new JSONObject();
        uploadable.put("type", "ms.GenerateUploadToken");
        // JSONObject.put replaces an existing key, so the uploadable is sent with type SecureForm.
        uploadable.put("type", "SecureForm");
        uploadable.put("dialogId", this.dialogId);
        uploadable.put("formId", this.formId);
        uploadable.put("invitationId", this.invitationId);
        // this.body comes from ServiceRequest and is extended in place before being attached to
        // obj.
        JSONObject body = this.body;
        body.put("uploadable", uploadable);
        obj.put("body", body);
    }
}
