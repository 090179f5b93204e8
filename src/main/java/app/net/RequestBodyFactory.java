/*
 * Builds the OkHttp request body from an HttpRequest's JsonBody. It chooses string or byte content
 * by the body's isText flag. It falls back to a zero-length body with no media type when the
 * request has no body.
 */
package app.net;

import http.HttpRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import http.body.JsonBody;

public abstract class RequestBodyFactory {

    public static RequestBody create(HttpRequest requestBase) {
        RequestBody requestBody;
        JsonBody entity = requestBase.getBody();

        if (entity != null) {
            // MediaType.parse gives null for an unparsable type, and the body is then created
            // without a content type.
            MediaType mediaType = MediaType.parse(entity.getContentType());
            RequestBody requestBody1;
            boolean isText = entity.isText();
            Object data = entity.get();

            // get must return a String when isText is true and a byte[] otherwise, or the cast
            // throws ClassCastException.
            if (isText) {
                requestBody1 = RequestBody.create(mediaType, (String) data);
            } else {
                requestBody1 = RequestBody.create(mediaType, (byte[]) data);
            }

            requestBody = requestBody1;
        } else {
            // Returns an empty body rather than null, so callers always receive a RequestBody.
            requestBody = RequestBody.create(null, new byte[0]);
        }

        return requestBody;
    }

}
