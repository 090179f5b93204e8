/*
 * Wraps the reply body in an Originator; the JSONException from getJSONObject propagates when body
 * is absent.
 */
package app.request;

import conversation.Originator;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserProfileResponse extends SocketResponse {
    public final Originator profile;

    public UserProfileResponse(JSONObject obj) throws JSONException {
        super(obj);
        this.profile = new Originator(obj.getJSONObject("body"));
    }
}
