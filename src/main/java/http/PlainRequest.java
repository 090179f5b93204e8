package http;

import http.body.JsonBody;

/**
 * Request with type tag 1 that never carries a body.
 */
public class PlainRequest extends HttpRequest {
    public PlainRequest(String url) {
        super(url, 1);
    }

    @Override
    public final JsonBody getBody() {
        return null;
    }
}
