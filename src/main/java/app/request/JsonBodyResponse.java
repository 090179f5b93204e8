package app.request;

import org.json.JSONObject;


/**
 * Response holding the raw JSON object.
 */
public final class JsonBodyResponse extends SocketResponse {
	/** Information about this response. */
	public final JSONObject json;
	
	/**
     * Receives the response JSON.
     */
    public JsonBodyResponse(JSONObject json) {
        super(json);
        this.json = json;
    }
}
