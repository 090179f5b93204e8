package com.dortaria.diffusion.message;

import com.dortaria.diffusion.io.bytebuffer.serialisation.DeserialisationException;

import net.jcip.annotations.Immutable;

/**
 * Thrown by {@link MessageParser} implementations when a protocol level error
 * is detected.
 */
@Immutable
public class ParseMessageException extends DeserialisationException {

    /**
     * A fixed value keeps serialized forms compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = -268351860661152236L;

    /**
     * Static constructor - to avoid a diverse range of constructors of basic
     * types being offered.
     * @param message the message
     * @return the exception
     */
    public static ParseMessageException logWithoutStackTrace(String message) {
        // This is the only way to set the withoutStackTrace flag, and it always has no cause. The
        // public constructors pass false.
        return new ParseMessageException(message, null, true);
    }

    /**
     * Create a new exception.
     *
     * @param message short description of the problem
     */
    public ParseMessageException(String message) {
        this(message, null, false);
    }

    /**
     * Create a new exception with a given cause.
     *
     * @param message short description of the problem
     * @param cause originating cause for protocol error
     */
    public ParseMessageException(String message, Exception cause) {
        this(message, cause, false);
    }

    /**
     * Create a new exception.
     *
     * @param message short description of the problem
     * @param exception optional exception or <code>null</code>
     */
    private ParseMessageException(String message, Exception exception, boolean withoutStackTrace) {
        // The cause may be null.
        super(message, exception, withoutStackTrace);
    }
}
