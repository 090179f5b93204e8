package app.request;

import app.upload.RelativePathResult;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Body response
 */
public final class BodyResponse extends SocketResponse {
    public final RelativePathResult body;

    /**
     * @param response JSON based response object.
     * @throws JSONException in case of exception.
     */
    public BodyResponse(JSONObject response)
            throws JSONException {
        super(response);
        // The constructor throws JSONException when the response has no "body" object.
        body = new RelativePathResult(response.getJSONObject("body"));
    }
}
