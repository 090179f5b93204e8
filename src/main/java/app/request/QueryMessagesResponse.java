package app.request;

import java.util.ArrayList;

import errors.BadMessageException;
import messages.MessageContent;
import accounts.AccountsController;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the response of query messages.
 */
public final class QueryMessagesResponse extends SocketResponse {
    /** Fetched messages, or the parsed body object. */
    public Object payload;
    
    /**
     * Receives the individual body of the query response.
     */
    public QueryMessagesResponse(JSONArray array) throws JSONException {
        // No whole-response JSON exists in this form, so the base gets null.
        super(null);
        // Elements that fail to parse are logged and skipped, so the list can be shorter than the
        // array.
        payload = new ArrayList<MessageContent>(array.length());
        for (int i = 0; i < array.length(); i++) {
            try {
                ((ArrayList<MessageContent>) payload).add(new MessageContent(array.getJSONObject(i)));
            } catch (BadMessageException exc) {
                Logger.logError("QueryMessagesResponse", "Bad message.", exc);
            }
        }
    }

    /**
     * Receives the body object of the query response.
     */
    public QueryMessagesResponse(JSONObject json) throws JSONException {
        super(json);
        // In this form payload is not a message list; callers must check its type before casting.
        payload = new AccountsController(json.getJSONObject("body"), 18);
    }
}
