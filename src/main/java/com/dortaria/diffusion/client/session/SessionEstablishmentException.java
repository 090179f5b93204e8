package com.dortaria.diffusion.client.session;

/**
 * Indicates a session failed to be established. No further operations with this
 * session are possible, and refer to
 * {@link Session.Listener#onSessionStateChanged(Session,Session.State,Session.State)}
 * to receive notification of the session closing.
 *
 */
public class SessionEstablishmentException extends SessionClosedException {

    /**
     * Create the exception.
     */
    public SessionEstablishmentException() {
        // A null cause gives the fixed establishment message with no underlying cause.
        this(null);
    }

    /**
     * Create the exception.
     *
     * @param cause the cause of the error
     */
    public SessionEstablishmentException(Throwable cause) {
        // This extends SessionClosedException, so catching SessionClosedException also catches
        // establishment failures.
        this("The session failed to be established. No further operations are possible",
            cause);
    }


    /**
     * Create the exception.
     *
     * @param message The error message
     * @param cause The underlying cause
     */
    protected SessionEstablishmentException(
        String message,
        Throwable cause) {

        // Goes through the protected constructor to replace the closed-session message.
        super(message, cause);
    }
}
