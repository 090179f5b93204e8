package http.body;

import org.json.JSONObject;

/**
 * The body of a chat HTTP request: a JSON object sent as application/json text (the request's
 * {@code session}; RequestBodyFactory reads its content type, isText and get).
 */
public final class JsonBody {
    public final int kind;
    public final JSONObject json;

    public JsonBody(int kind, JSONObject json) {
        this.kind = kind;
        this.json = json;
    }

    public String getContentType() {
        return "application/json";
    }

    public boolean isText() {
        return true;
    }

    public Object get() {
        return this.json.toString();
    }
}
