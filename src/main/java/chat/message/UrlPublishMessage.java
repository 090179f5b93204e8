/*
 * A message holding a text and a URL found in it, both trimmed on construction, so neither
 * argument may be null. Its preview comes from the text. getPayload returns the JSON serialized to
 * a string rather than as a JSONObject, with the text under original_message and the URL under
 * original_url_to_parse.
 */
package chat.message;

import logging.Logger;


import org.json.JSONException;
import org.json.JSONObject;

public final class UrlPublishMessage extends PublishMessage {
    public final String originalMessage, originalUrl;

    public UrlPublishMessage(String originalMessage, String originalUrl) {
        this.originalMessage = originalMessage.trim();
        this.originalUrl = originalUrl.trim();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getPreviewText() {
        return PublishMessage.toPreview(originalMessage);
    }

    @Override
    public Object getPayload() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", null);
            json.put("description", null);
            json.put("image_url", null);
            json.put("original_message", originalMessage);
            json.put("original_url_to_parse", originalUrl);
            json.put("site_name_url_to_parse", null);
        } catch (JSONException ex) {
            // If building fails, the error is logged and whatever was already put is still
            // serialized.
            Logger.logError("JsonPublishMessage", "getMessage - Can't create URL message:");
        }
        return json.toString();
    }
}
