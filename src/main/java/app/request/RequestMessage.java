package app.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the messaging socket as JSON: its id, its type and what writeBody adds (most put
 * their fields into {@link #body} and it under "body"). The replies name the request by that id
 * ("reqId", see SocketResponse).
 */
public abstract class RequestMessage {
    public final JSONObject body = new JSONObject();

    public abstract String getType();

    public abstract void writeBody(JSONObject json) throws JSONException;

    /** The message sent for the request with this id. */
    public final String build(long id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("type", getType());
            writeBody(json);
        } catch (JSONException e) {
            throw new IllegalStateException("Can't build request " + getType(), e);
        }
        return json.toString();
    }
}
