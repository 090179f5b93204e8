package app.request;

import app.event.EventRecord;

import org.json.JSONException;
import org.json.JSONObject;

public final class PublishEventResponse extends SocketResponse {
    public final EventRecord event = new EventRecord(6);

    public PublishEventResponse(JSONObject obj) throws JSONException {
        super(obj);
        JSONObject data = obj.getJSONObject("body");
        if (data != null) {
            // Defaults to -1 when the body has no sequence.
            this.event.sequence = data.optInt("sequence", -1);
        }
    }
}
