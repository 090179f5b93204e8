/*
 * Reads the read and write one-time keys from the body's token object into an UploadToken.
 */
package app.request;


import org.json.JSONException;
import org.json.JSONObject;

public final class GenerateUploadTokenResponse extends SocketResponse {
    public final UploadToken token = new UploadToken();

    public GenerateUploadTokenResponse(JSONObject obj) throws JSONException {
        super(obj);
        JSONObject token = obj.getJSONObject("body").getJSONObject("token");
        // The value is discarded, but getString still throws JSONException when type is absent.
        token.getString("type");
        this.token.readOtk = token.getString("readOtk");
        this.token.writeOtk = token.getString("writeOtk");
    }
}
