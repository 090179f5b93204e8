/*
 * Asks a service for a download URL for a file, with the request type
 * "ms.GenerateURLForDownloadFile". The body carries only the stored relative path.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to a service for a URL to download a file
 */
public final class DownloadUrlRequest extends ServiceRequest {
    public final String relativePath;

    public DownloadUrlRequest(final String path) {
        relativePath = path;
    }

    @Override
    public final void writeBody(final JSONObject base) throws JSONException {
        final JSONObject body = new JSONObject();
        // With org.json, putting a null value removes the key, so a null path sends an empty body.
        body.put("relativePath", relativePath);
        base.put("body", body);
    }

    @Override
    public final String getType() {
        return "ms.GenerateURLForDownloadFile";
    }
}
