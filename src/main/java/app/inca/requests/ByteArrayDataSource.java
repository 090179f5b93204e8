/*
 * Exposes a pending request's body as a plain-text, non-repeatable body source; each get() reads
 * the holder's current body field.
 */
package app.inca.requests;

import body.BodySource;
import requests.PendingRequest;

public final class ByteArrayDataSource implements BodySource {
    public final PendingRequest bodyHolder;

    public ByteArrayDataSource(PendingRequest pendingRequest) {
        this.bodyHolder = pendingRequest;
    }

    @Override // body.BodySource
    public final String getContentType() {
        return "text/plain";
    }

    @Override // body.BodySource
    public final Object get() {
        // The body must be a byte array or null; any other type throws ClassCastException here.
        return (byte[]) this.bodyHolder.body;
    }

    @Override // body.BodySource
    public final boolean isRepeatable() {
        return false;
    }
}
