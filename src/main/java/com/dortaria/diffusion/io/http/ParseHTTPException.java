package com.dortaria.diffusion.io.http;

import com.dortaria.diffusion.io.bytebuffer.serialisation.DeserialisationException;

public final class ParseHTTPException extends DeserialisationException {

    private static final long serialVersionUID = -873612190125231306L;

    /**
     * Gets an exception that only logs a message without a stack trace.
     *
     * @param message The message for the exception.
     * @return A new exception.
     */
    public static ParseHTTPException logWithoutStackTrace(final String message) {
        // The stack trace is disabled for this exception, keeping it cheap to create.
        return new ParseHTTPException(message, true);
    }

    /**
     * Constructor.
     *
     * @param message The message for the exception.
     */
    public ParseHTTPException(final String message) {
        this(message, false);
    }

    /**
     * Constructor.
     *
     * @param message The message for the exception.
     * @param cause The cause of this exception.
     */
    public ParseHTTPException(final String message, final Throwable cause) {
        // Exceptions that wrap a cause always keep their stack trace.
        super(message, cause, false);
    }

    private ParseHTTPException(final String message, final boolean disableStackTrace) {
        super(message, null, disableStackTrace);
    }
}
