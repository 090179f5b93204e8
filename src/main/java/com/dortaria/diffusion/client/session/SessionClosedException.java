package com.dortaria.diffusion.client.session;

/**
 * Indicates an operation was attempted on a session that is closed, or was
 * closed during the operation. No further operations with this session are
 * possible, and refer to
 * {@link Session.Listener#onSessionStateChanged(Session,Session.State,Session.State)}
 * to receive notification of the session closing.
 *
 */
public class SessionClosedException extends SessionException {

    /**
     * Create the exception.
     */
    public SessionClosedException() {
        // A null cause gives an exception with the fixed message and no underlying cause.
        this(null);
    }

    /**
     * Create the exception.
     *
     * @param cause the cause of the error
     */
    public SessionClosedException(Throwable cause) {
        // Every public constructor uses this fixed message.
        this("The session is closed. No further operations are possible",
            cause);
    }


    /**
     * Create the exception.
     *
     * @param message The error message
     * @param cause The underlying cause
     */
    protected SessionClosedException(
        String message,
        Throwable cause) {

        // Protected so that subclasses can supply their own message, as
        // SessionEstablishmentException does.
        super(message, cause);
    }
}
