/*
 * Immutable record of one authentication failure: the connection-failure reason, the exception
 * behind it and a boxed status code. Nothing stops any of these from being null.
 */
package app.auth;

import app.failure.ConnectionFailure;

public final class AuthFailure {
    public final ConnectionFailure failureReason;
    public final Exception exception;
    public final Integer statusCode;

    public AuthFailure(ConnectionFailure connectionFailure, Exception exc, Integer num) {
        this.failureReason = connectionFailure;
        this.exception = exc;
        this.statusCode = num;
    }

    @Override
    public final String toString() {
        // Puts each field on its own line, so a null field prints as "null" and nothing is
        // dropped.
        return "\nfailureReason: " + this.failureReason
                + ", \nexception: " + this.exception
                + ", \nstatusCode: " + this.statusCode;
    }
}
