package com.dortaria.diffusion.datatype;

/**
 * Unchecked exception for validation errors during conversion to DataType.
 */
public final class InvalidDataException extends RuntimeException {

    /**
     * Fixed so serialized instances stay compatible across builds.
     */
    private static final long serialVersionUID = -6862099728494652227L;

    /**
     * Constructor.
     *
     * @param e Exception which caused the validation failure.
     */
    public InvalidDataException(Exception e) {
        // Keeps the underlying exception as the cause so its stack trace survives the unchecked
        // wrapper.
        super(e);
    }

    /**
     * Constructor.
     *
     * @param s Message describing the validation failure.
     */
    public InvalidDataException(String s) {
        super(s);
    }
}
