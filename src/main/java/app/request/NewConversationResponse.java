package app.request;

import app.result.Outcome;
import org.json.JSONObject;

/**
 * The messaging socket's reply to a new-conversation request ("cm.RequestConversationResponse", RequestHandler
 * kind 12): its status code and the created conversation (an empty body when the reply has none).
 */
public final class NewConversationResponse extends SocketResponse {
    public final Outcome conversation;

    public NewConversationResponse(JSONObject json) {
        super(json);
        JSONObject body = json.optJSONObject("body");
        this.conversation = new Outcome(body != null ? body : new JSONObject());
    }
}
