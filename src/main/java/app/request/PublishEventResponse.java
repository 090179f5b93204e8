/*
 * Reads the server sequence from the reply body, using -1 when the sequence key is missing or not
 * a number.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class PublishEventResponse extends SocketResponse {
    public int sequence;

    public PublishEventResponse(JSONObject obj) throws JSONException {
        super(obj);
        JSONObject data = obj.getJSONObject("body");
        if (data != null) {
            this.sequence = data.optInt("sequence", -1);
        }
    }
}
