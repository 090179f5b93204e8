package com.dortaria.diffusion.io.bytebuffer.serialisation;

import com.dortaria.diffusion.exceptions.CustomCloseLogging;

import java.io.IOException;

/**
 * An exception that occurred during deserialisation.
 */
public class DeserialisationException extends IOException implements CustomCloseLogging {
    /**
     * Kept fixed so that serialised instances stay compatible.
     */
    private static final long serialVersionUID = -3152924449006343904L;
    private final boolean omitStackTrace;

    /**
     * Create a {@link DeserialisationException} that does not log the stack trace.
     *
     * @param message for the exception
     * @return instance of {@link DeserialisationException}
     */
    public static DeserialisationException logWithoutStackTrace(final String message) {
        // The cause is always null here. The flag is the only difference from the message-only
        // constructor.
        return new DeserialisationException(message, null, true);
    }

    /**
     * Create a {@link DeserialisationException} with the given message and null cause.
     *
     * @param message for the exception
     */
    public DeserialisationException(final String message) {
        // Defaults to logging the stack trace.
        this(message, null, false);
    }

    /**
     * Create a {@link DeserialisationException} with the given message and cause.
     *
     * @param message for the exception
     * @param cause   of the exception
     */
    public DeserialisationException(final String message, final Throwable cause) {
        this(message, cause, false);
    }

    /**
     * Create a {@link DeserialisationException} with the given message, cause and flag to indicate
     * if stack trace should be logged.
     *
     * @param message           for the exception
     * @param cause             of the exception
     * @param omitStackTrace    true to omit stack trace
     */
    protected DeserialisationException(final String message, final Throwable cause, final boolean omitStackTrace) {
        super(message, cause);
        this.omitStackTrace = omitStackTrace;
    }

    /**
     * Reports the flag given at construction. It never changes afterwards.
     */
    @Override
    public boolean getOmitStackTrace() {
        return omitStackTrace;
    }
}
