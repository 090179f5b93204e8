package app.urls;

import app.files.FilePayload;
import app.upload.RelativePathResult;

/**
 * A get-url reply: the file's path on the file server (url) and the query parameters that sign
 * access to it (payload).
 */
public final class UrlResult {
    public final String url;
    public final FilePayload payload;

    public UrlResult(String url, FilePayload payload) {
        this.url = url;
        this.payload = payload;
    }

    public UrlResult(RelativePathResult result) {
        this(result.relativePath, new FilePayload(result.queryParams));
    }
}
