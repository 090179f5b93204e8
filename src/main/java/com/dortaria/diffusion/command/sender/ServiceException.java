package com.dortaria.diffusion.command.sender;

/**
 * General exception type associated with server-side services.
 */
public class ServiceException extends com.dortaria.diffusion.exceptions.Error {

    /**
     * Creates a {@code ServiceException}.
     */
    protected ServiceException() {
        // Protected, so only subclasses such as UnsupportedServiceRequestException can create an
        // exception without a message or cause.
        super();
    }

    /**
     * Creates an {@code ServiceException} with the specified detail message
     * and cause.
     *
     * @param message the detail message.
     * @param cause the cause.
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
