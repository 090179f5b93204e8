/*
 * Holds the author of a message: name, role, avatar, background image, description and private
 * data. It is built either directly from names and a role, or from a JSON object in which every
 * listed string field is required. Literal "null" image strings are normalised to empty strings.
 */
package conversation;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Originator {

    public long timestamp;
    public String nickname;
    public String description;
    public String userId;
    public String firstName;
    public String lastName;
    public int role;
    public String avatarUrl;
    public String backgroundImageUri;
    public agents.PrivateData privateData;

    public Originator(String firstName1, String lastName1, int royle) {
        firstName = firstName1;
        lastName = lastName1;
        role = royle;

        // Direct construction always gets non-null, empty private data.
        privateData = new agents.PrivateData("", "");
    }

    public final String getName() {
        // Either name part that is null prints as "null".
        return firstName + " " + lastName;
    }

    public Originator(JSONObject jOriginator) throws JSONException {
        // getString throws JSONException when a key is missing, so each of these fields, role
        // included, must be present.
        userId = jOriginator.getString("userId");
        if (TextUtils.isEmpty(userId)) {
            throw new JSONException("no originator id");
        }

        firstName = jOriginator.getString("firstName");
        lastName = jOriginator.getString("lastName");
        setAvatarUrl(jOriginator.getString("avatarUrl"));

        jOriginator.getString("role");

        String backgroundUri = jOriginator.getString("backgndImgUri");
        // An empty or "null" background URI is stored as an empty string.
        backgroundImageUri = TextUtils.isEmpty(backgroundUri) || backgroundUri.equalsIgnoreCase("null") ? "" : backgroundUri;

        description = jOriginator.getString("description");

        // isNull is true for a missing key or JSON null, and in that case privateData stays null.
        if (!jOriginator.isNull("privateData")) {
            privateData = new agents.PrivateData(jOriginator.getJSONObject("privateData"));
        }
    }

    /**
     * Stores an empty string for an empty or "null" URL, so later code can test for emptiness
     * alone.
     */
    public final void setAvatarUrl(String avatarUrl1) {
        avatarUrl = TextUtils.isEmpty(avatarUrl1) || avatarUrl1.equalsIgnoreCase("null") ? "" : avatarUrl1;
    }//method end
}
