package agents;

import org.json.JSONObject;

/**
 * A participant's private contact data (email and phone number), read from an originator's
 * "privateData" object and stored encrypted beside the user's profile.
 */
public final class PrivateData {
    public String email;
    public String phoneNumber;

    public PrivateData(String email, String phoneNumber) {
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public PrivateData(JSONObject json) {
        this(json.optString("email", ""), json.optString("phoneNumber", ""));
    }
}
