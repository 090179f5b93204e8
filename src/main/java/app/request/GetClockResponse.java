/*
 * Holds the server's currentTime from the reply body in a TimedRestriction, whose tillWhen is
 * overwritten right after construction with 0.
 */
package app.request;

import restriction.TimedRestriction;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetClockResponse extends SocketResponse {
    public final TimedRestriction clock = new TimedRestriction(0);

    public GetClockResponse(JSONObject obj) throws JSONException {
        super(obj);
        this.clock.tillWhen = obj.getJSONObject("body").getLong("currentTime");
    }
}
