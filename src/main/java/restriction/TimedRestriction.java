/*
 * Holds one time limit, tillWhen, which comes from a default, a given number or a JSON object.
 */
package restriction;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedRestriction {
    public long tillWhen;

    public TimedRestriction() {
        this.tillWhen = Long.MIN_VALUE;
    }

    // Leaves tillWhen at 0.
    public TimedRestriction(int i) {
    }

    public TimedRestriction(long j) {
        this.tillWhen = j;
    }

    /**
     * Both "type" and "tillWhen" must be present, or a JSONException is thrown; the value of
     * "type" is not kept.
     */
    public TimedRestriction(JSONObject jSONObject) throws JSONException {
        jSONObject.getString("type");
        this.tillWhen = jSONObject.getLong("tillWhen");
    }
}
