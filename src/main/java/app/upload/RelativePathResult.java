package app.upload;

import org.json.JSONObject;

/** The body of the reply to a get-url request: the file's path on the file server, or null without one. */
public final class RelativePathResult {
    public final String relativePath;

    public RelativePathResult(JSONObject body) {
        this.relativePath = body.optString("relativePath", null);
    }
}
