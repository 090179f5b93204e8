package http;

import http.body.JsonBody;

/**
 * Request with type tag 3 that exposes whatever body was assigned to it.
 */
public final class ResultRequest extends HttpRequest {
    public ResultRequest(String url) {
        super(url, 3);
    }

    @Override
    public final JsonBody getBody() {
        return this.body;
    }
}
