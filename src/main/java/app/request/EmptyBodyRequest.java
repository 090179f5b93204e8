package app.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The socket requests that carry no fields of their own (the messaging part of the minifier's
 * BatchRequest, whose other kinds are Lottie's keyframe combiners): kind 0 is GetClock, sent with an
 * empty body; any other kind is the general request, sent with its type only.
 */
public final class EmptyBodyRequest extends RequestMessage {
    public final int kind;

    public EmptyBodyRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public void writeBody(JSONObject json) throws JSONException {
        if (kind == 0) {
            json.put("body", new JSONObject());
        }
    }

    @Override
    public String getType() {
        return kind == 0 ? "GetClock" : "GeneralType";
    }
}
