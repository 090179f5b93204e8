package com.dortaria.diffusion.exceptions;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

/**
 * Error thrown when a thread is interrupted.
 */
public class InterruptedError extends com.dortaria.diffusion.exceptions.Error {

    private static final long serialVersionUID = 824310831336558206L;

    /**
     * Constructor.
     *
     * @param exception the interruption exception
     */
    public InterruptedError(InterruptedException exception) {
        // The interruption is kept as the cause, which may be null when the no-argument
        // constructor is used.
        super("Thread interrupted", exception);
    }

    /**
     * Constructor.
     */
    public InterruptedError() {
        // The cast selects the InterruptedException constructor. Without it, passing null would be
        // ambiguous between the two single-argument constructors.
        this((InterruptedException) null);
    }

    /**
     * Construct using {@link InterruptedIOException}
     *
     * @param exception the exception
     */
    private InterruptedError(InterruptedIOException exception) {
        // This constructor is private, so only ioException creates errors from IO interruptions.
        super("Thread interrupted due to IO exception", exception);
    }

    /**
     * Tests an IO exception. An {@link InterruptedError} will be thrown if it is an
     * {@link InterruptedIOException} other than a {@link SocketTimeoutException}.
     *
     * @param exception the exception to test
     */
    public static void ioException(IOException exception) {
        // A socket timeout is an InterruptedIOException that does not signal thread interruption,
        // so it is excluded. Any other IOException returns normally, and the caller must still
        // handle it.
        if (exception instanceof InterruptedIOException && !(exception instanceof SocketTimeoutException)) {
            throw new InterruptedError((InterruptedIOException) exception);
        }
    }
}
