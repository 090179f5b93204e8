package com.dortaria.diffusion.client.session;

/**
 *
 * An exception associated with security.
 */
public class SessionSecurityException extends SessionException {

    /**
     * This is a fixed serialization identifier. Changing it breaks deserialization of existing
     * instances.
     */
    private static final long serialVersionUID = -4306256298762792308L;

    /**
     * Create the exception.
     */
    public SessionSecurityException() {
        // The cast is required because a bare null would be ambiguous between the Throwable and
        // String constructors.
        this((Throwable) null);
    }

    /**
     * Create the exception.
     *
     * @param cause the cause of the error
     */
    public SessionSecurityException(Throwable cause) {
        // A cause-only exception always carries this fixed message.
        super("The session operation failed due to a violated security constraint",
            cause);
    }

    /**
     * Constructs a session security exception with a message.
     *
     * @param message The message with the reason of the exception.
     */
    public SessionSecurityException(String message) {
        super(message);
    }

}
