package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.SessionException;

/**
 * Exception thrown when an EXCLUSIVE_UPDATER conflict occurs.
 *
 */
public final class ExclusiveUpdaterConflictException extends SessionException {

    /**
     * Changing this value breaks deserialisation compatibility.
     */
    private static final long serialVersionUID = 5219543834228232271L;

    /**
     * Constructor.
     *
     * @param message The message.
     */
    public ExclusiveUpdaterConflictException(String message) {
        // The message is passed through unchanged.
        super(message);
    }

}
