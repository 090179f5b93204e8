package app.files;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The query parameters of a get-url reply ("queryParams"), which sign one upload or download on
 * the file server; they are added to the file's URL as they came.
 */
public final class FilePayload {
    public final JSONObject params;

    public FilePayload(JSONObject params) {
        this.params = params;
    }

    /** The URL of the file at path on host, with these parameters as its query. */
    public String toUrl(String host, String path) {
        StringBuilder url = new StringBuilder("https://").append(host).append(path);
        if (params != null) {
            char separator = '?';
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                url.append(separator).append(key).append('=').append(params.optString(key));
                separator = '&';
            }
        }
        return url.toString();
    }
}
