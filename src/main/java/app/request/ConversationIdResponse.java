package app.request;

import org.json.JSONException;
import org.json.JSONObject;


/** Response carrying the conversation id. */
public final class ConversationIdResponse extends SocketResponse {

    /** Conversation metadata. */
    public final String conversationId;

    /**
     * Receives the individual body of the query response.
     */
    public ConversationIdResponse(JSONObject json) throws JSONException {
        super(json);
        // Throws JSONException if either "body" or "conversationId" is missing.
        conversationId = json.getJSONObject("body").getString("conversationId");
    }
    
    @Override
    public final String toString() {
        return "{ response: { body: \'" + conversationId + "\' } }";
    }
}
