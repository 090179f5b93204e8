package com.dortaria.diffusion.datatype.recordv2.schema;

/**
 * Exception thrown for schema parsing issues.
 */
public final class SchemaParseException extends Exception {

    /**
     * Fixed serialization id keeps serialized instances compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 5647643603705628250L;

    /**
     * Constructor.
     *
     * @param message the error message
     * @param cause the cause
     */
    public SchemaParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor.
     *
     * @param message the error message
     */
    public SchemaParseException(String message) {
        // Used when there is no underlying cause, such as a structural error detected by the
        // parser itself.
        super(message);
    }
}
