package http;

import session.Session;

/**
 * Request with type tag 4 that exposes whatever session was assigned to it.
 */
public final class DelegateRequest extends HttpRequest {
    public DelegateRequest(String url) {
        super(url, 4);
    }

    @Override
    public final Session getSession() {
        return this.session;
    }
}
