package http;

import http.body.JsonBody;

/**
 * Request with type tag 4 that exposes whatever body was assigned to it.
 */
public final class DelegateRequest extends HttpRequest {
    public DelegateRequest(String url) {
        super(url, 4);
    }

    @Override
    public final JsonBody getBody() {
        return this.body;
    }
}
