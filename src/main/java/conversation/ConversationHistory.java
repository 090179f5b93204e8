/*
 * Wraps one conversation state record: a required conversation id plus optional parsed details.
 */
package conversation;

import android.text.TextUtils;

import errors.ConversationException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationHistory {

    public ConversationDetails conversationDetails;

    public final String convId;

    public ConversationHistory(JSONObject jConvState) throws JSONException {
        convId = jConvState.optString("convId");

        // A missing or empty convId aborts construction before any details are parsed.
        if (TextUtils.isEmpty(convId)) {
            throw new ConversationException("no conversation id");
        }

        // Retrieving conversation details
        conversationDetails = null;
        // Details are optional; without them the field stays null and toString prints null.
        JSONObject jConvDetails = jConvState.optJSONObject("conversationDetails");
        if (jConvDetails != null) {
            conversationDetails = new ConversationDetails(convId, jConvDetails);
        }
    }

    @Override
    public final String toString() {
        return "{ conversationId: " + convId + ", conversationDetails: " + conversationDetails + " }";
    }

}
