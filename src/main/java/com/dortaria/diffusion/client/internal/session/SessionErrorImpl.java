package com.dortaria.diffusion.client.internal.session;

import com.dortaria.diffusion.client.session.Session.SessionError;

import net.jcip.annotations.Immutable;

/**
 * A {@link SessionError} with its message and, if there is one, its cause.
 */
@Immutable
public final class SessionErrorImpl implements SessionError {
    private final String message;
    private final Throwable cause;

    /**
     * @param message the message
     * @param cause the cause, or null
     */
    public SessionErrorImpl(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return cause == null ? "SessionError[" + message + "]" : "SessionError[" + message + ", " + cause + "]";
    }
}
