package app.request;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Response containing plain text.
 */
public final class TextResponse extends SocketResponse {
    /** Information about this response. */
    public final String body;

    /**
     * Reads the body text of the response.
     */
    public TextResponse(JSONObject json) throws JSONException {
        super(json);

        // Throws JSONException when "body" is missing, so the object is never built without text.
        body = json.getString("body");
    }
    
    @Override
    public final String toString() {
        return body;
    }
}
