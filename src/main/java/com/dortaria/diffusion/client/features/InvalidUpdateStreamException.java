package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.SessionException;

/**
 * Exception thrown when an operation is run on an invalid update stream.
 *
 */
public final class InvalidUpdateStreamException extends SessionException {

    /**
     * Changing this value breaks deserialisation compatibility.
     */
    private static final long serialVersionUID = 7356400780107090724L;

    /**
     * Constructor.
     *
     * @param message
     *            The message.
     */
    public InvalidUpdateStreamException(String message) {
        // Use this constructor when no underlying exception exists.
        super(message);
    }

    /**
     * Constructor.
     *
     * @param cause
     *            The cause.
     */
    public InvalidUpdateStreamException(Throwable cause) {
        // This wraps another failure, and the superclass derives the message from the cause.
        super(cause);
    }
}
