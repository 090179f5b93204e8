package com.dortaria.diffusion.datatype.recordv2.schema;

/**
 * Exception thrown for schema violations.
 */
public final class SchemaViolationException extends RuntimeException {

    /**
     * Fixed serialization id keeps serialized instances compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 8970456537582784776L;

    /**
     * Constructor.
     *
     * @param message the error message
     * @param cause the cause
     */
    public SchemaViolationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor.
     *
     * @param message the error message
     */
    public SchemaViolationException(String message) {
        // This exception is unchecked, so builder and model methods can throw it without callers
        // declaring it.
        super(message);
    }
}
