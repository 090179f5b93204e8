/*
 * A form invitation message that keeps the received JSONObject itself. The three ids are read from
 * it with optString, so each is empty when its key is absent. Both the preview and the payload use
 * that same object.
 */
package chat.message;


import org.json.JSONObject;

public final class FormPublishMessage extends PublishMessage {
    public final String formId;
    public final String invitationId;
    public final String title;

    public final JSONObject json;

    public FormPublishMessage(JSONObject json) {
        formId = json.optString("formId");
        invitationId = json.optString("invitationId");
        title = json.optString("title");
        this.json = json;
    }

    @Override
    public int getType() {
        return 4;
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
