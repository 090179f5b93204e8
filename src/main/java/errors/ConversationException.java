package errors;

import org.json.JSONException;

/**
 * A conversation in a server answer that can't be used (no id, no start or end time); thrown while the answer's JSON
 * is read, so the readers' JSONException handling skips it.
 */
public final class ConversationException extends JSONException {
    public ConversationException(String message) {
        super(message);
    }
}
