package app.result;

import org.json.JSONObject;

/**
 * The body of the messaging socket's reply to a new-conversation request (NewConversationResponse): the id the
 * server gave the conversation; its text is the body as received.
 */
public final class Outcome {
    public final JSONObject body;
    public final String conversationId;

    public Outcome(JSONObject body) {
        this.body = body;
        this.conversationId = body.optString("conversationId");
    }

    @Override
    public String toString() {
        return body.toString();
    }
}
