package app.request;

import org.json.JSONObject;

/**
 * A reply read from the messaging socket: the responses of this package read their "body" from the
 * same JSON; this part keeps the reply's type, the id of the request it answers and its status code.
 */
public abstract class SocketResponse {
    public final String type;
    public final long reqId;
    public final int code;

    public SocketResponse(JSONObject json) {
        this.type = json.optString("type");
        this.reqId = json.optLong("reqId", -1L);
        this.code = json.optInt("code");
    }
}
