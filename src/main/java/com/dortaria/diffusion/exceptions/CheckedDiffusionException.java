package com.dortaria.diffusion.exceptions;

/**
 * Abstract checked exception for Diffusion.
 */

public abstract class CheckedDiffusionException extends Exception {

    /**
     * Fixed serialization id for this abstract base, which subclasses inherit as part of their
     * serialized form.
     */
    private static final long serialVersionUID = 4951394510035861768L;

    /**
     * Constructor.
     *
     * @param message the error message
     * @param cause the cause
     */
    public CheckedDiffusionException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor.
     *
     * @param message the error message
     */
    public CheckedDiffusionException(String message) {
        super(message);
    }

    /**
     * Constructor.
     *
     * @param cause the cause
     */
    public CheckedDiffusionException(Throwable cause) {
        // With only a cause, the message is taken from the cause's toString, or is null if the
        // cause is null.
        super(cause);
    }
}
