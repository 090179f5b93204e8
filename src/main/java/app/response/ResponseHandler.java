package app.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a request sent on the messaging socket does with its reply: the reply type it expects, the
 * handler for a reply of another type (a plain string reply), the parsing of the reply's JSON, what
 * it does with the parsed reply, and what it does when the socket closes before the reply comes.
 */
public abstract class ResponseHandler {
    public abstract String getType();

    public abstract ResponseHandler withType(String type);

    public abstract Object parse(JSONObject response) throws JSONException;

    /** Returns whether the reply was taken. */
    public abstract boolean onResponse(Object response);

    public abstract void onConnectionLost();
}
