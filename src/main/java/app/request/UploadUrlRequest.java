/*
 * Asks a service for an upload URL, with the request type "ms.GenerateURLForUploadFile". The body
 * describes the file by its type and size.
 */
package app.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to a service for a URL to upload a file
 */
public final class UploadUrlRequest extends ServiceRequest {
    public final String fileType;
    public final int fileSize;

    public UploadUrlRequest(final String fileType, final int fileSize) {
        this.fileType = fileType;
        this.fileSize = fileSize;
    }

    @Override
    public final void writeBody(final JSONObject base) throws JSONException {
        final JSONObject body = new JSONObject();
        body.put("fileType", fileType);
        // The size is sent as a decimal string, not a number; for example, 2048 becomes "2048".
        // Because the field is an int, no value above 2147483647 can be sent.
        body.put("fileSize", String.valueOf(fileSize));
        base.put("body", body);
    }

    @Override
    public final String getType() {
        return "ms.GenerateURLForUploadFile";
    }
}
