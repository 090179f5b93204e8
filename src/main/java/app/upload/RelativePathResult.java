package app.upload;

import org.json.JSONObject;

/**
 * The body of the reply to a get-url request: the file's path on the file server, or null without
 * one, and the query parameters that sign access to it ("queryParams", or null).
 */
public final class RelativePathResult {
    public final String relativePath;
    public final JSONObject queryParams;

    public RelativePathResult(JSONObject body) {
        this.relativePath = body.optString("relativePath", null);
        this.queryParams = body.optJSONObject("queryParams");
    }
}
