/*
 * A message that carries a file reference: a caption, a relative path, a file type and a preview
 * string. It is built either from the four values or from received JSON. getPayload writes the
 * same four keys back out into a new JSONObject on each call.
 */
package chat.message;

import logging.Logger;


import org.json.JSONException;
import org.json.JSONObject;

public final class FilePublishMessage extends PublishMessage {
    public final String caption, relativePath, fileType, preview;

    public FilePublishMessage(String caption, String relativePath, String fileType, String preview) {
        this.caption = caption;
        this.relativePath = relativePath;
        this.fileType = fileType;
        this.preview = preview;
    }

    /**
     * optString gives an empty string for a missing key. Only the caption is trimmed, and only on
     * this JSON path; the four-value constructor stores its arguments as given.
     */
    public FilePublishMessage(JSONObject json) {
        caption = json.optString("caption").trim();
        relativePath = json.optString("relativePath");
        fileType = json.optString("fileType");
        preview = json.optString("preview");
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getPreviewText() {
        return PublishMessage.toPreview(caption);
    }

    @Override
    public Object getPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("caption", caption);
            json.put("relativePath", relativePath);
            json.put("fileType", fileType);
            json.put("preview", preview);
        } catch (JSONException ex) {
            // On failure the error is logged, and the partly filled object is still returned.
            Logger.logError("FilePublishMessage", "Can't create file message:");
        }
        return json;
    }
}
