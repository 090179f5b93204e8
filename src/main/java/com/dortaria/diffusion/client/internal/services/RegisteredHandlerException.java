package com.dortaria.diffusion.client.internal.services;

/**
 * An exception wrapping an unexpected error registering a handler.
 *
 */
public final class RegisteredHandlerException extends com.dortaria.diffusion.exceptions.Error {

    /**
     * Fixed so serialized forms stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1746609134145186499L;

    /**
     * Construct an instance with the supplied exception.
     *
     * @param e the cause
     */
    public RegisteredHandlerException(Throwable e) {
        // The cause is kept so the original failure stays visible to callers.
        super(e);
    }
}
