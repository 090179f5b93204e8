package app.request;

import results.Outcome;

import org.json.JSONException;
import org.json.JSONObject;


/** Response carrying the conversation id. */
public final class ConversationIdResponse extends SocketResponse {

    /** Conversation metadata. */
    public final Outcome conversation;

    /**
     * Receives the individual body of the query response.
     */
    public ConversationIdResponse(JSONObject json) throws JSONException {
        super(json);
        // The conversation id is stored in the value field of the Outcome.
        conversation = new Outcome(1);
        // Throws JSONException if either "body" or "conversationId" is missing.
        conversation.value = json.getJSONObject("body").getString("conversationId");
    }
    
    @Override
    public final String toString() {
        return "{ response: { body: \'" + conversation.toString() + "\' } }";
    }
}
