package app.request;

import org.json.JSONObject;

/**
 * A reply read from the messaging socket: the responses of this package read their "body" from the
 * same JSON; this part keeps the reply's type and the id of the request it answers.
 */
public abstract class SocketResponse {
    public final String type;
    public final long reqId;

    public SocketResponse(JSONObject json) {
        this.type = json.optString("type");
        this.reqId = json.optLong("reqId", -1L);
    }
}
