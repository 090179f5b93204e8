package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.SessionException;

/**
 * Raised when the server reports the error this exception is named after.
 */
public class RejectedRequestException extends SessionException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message the message
     */
    public RejectedRequestException(String message) {
        super(message);
    }
}
