package http;

import session.Session;

/**
 * Request with type tag 3 that exposes whatever session was assigned to it.
 */
public final class ResultRequest extends HttpRequest {
    public ResultRequest(String url) {
        super(url, 3);
    }

    @Override
    public final Session getSession() {
        return this.session;
    }
}
