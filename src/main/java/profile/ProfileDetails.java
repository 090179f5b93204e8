package profile;

import org.json.JSONObject;

/**
 * The TTR details of a conversation (ConversationDetails.details): its type name and value, under the same keys the
 * conversation field update writes them with (UpdateConversationFieldRequest: "ttrType", "value").
 */
public final class ProfileDetails {
    public final String ttrType;
    public final long ttrValue;

    public ProfileDetails(JSONObject json) {
        ttrType = json.optString("ttrType");
        ttrValue = json.optLong("value");
    }
}
