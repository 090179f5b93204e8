package conversation;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationHistoryWithoutId extends ConversationHistoryDetails
{
    public ConversationHistoryWithoutId(JSONObject jsonConversation) throws JSONException {
        super(null, jsonConversation);
    }
}
