package com.dortaria.diffusion.exceptions;

/**
 * Abstract unchecked error for Diffusion.
 */
public abstract class Error extends RuntimeException {

    /**
     * Fixed serialization id for this abstract base of unchecked errors.
     */
    private static final long serialVersionUID = -3242887544877808692L;

    /**
     * Constructor.
     *
     * @param message the error message
     * @param cause the cause
     */
    public Error(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor.
     *
     * @param message the error message
     */
    public Error(String message) {
        super(message);
    }

    /**
     * Constructor.
     *
     * @param cause the cause
     */
    public Error(Throwable cause) {
        // With only a cause, the message is taken from the cause's toString, or is null if the
        // cause is null.
        super(cause);
    }

    /**
     * Constructor.
     */
    public Error() {
    }
}
