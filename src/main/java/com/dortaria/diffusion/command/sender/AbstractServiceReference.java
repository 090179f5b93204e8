package com.dortaria.diffusion.command.sender;

import com.dortaria.diffusion.command.ErrorReasonException;

import java8.util.concurrent.CompletableFuture;

/**
 * Provides default implementations of certain convenience methods of {@link ServiceReference}.
 *
 * @param <C> the command type
 * @param <R> the response type
 */
public abstract class AbstractServiceReference<C, R> implements ServiceReference<C, R> {

    @Override
    public final CompletableFuture<R> sendCommand(final C command) {
        // The single-argument form always maps failures through
        // ErrorReasonException::toApiException; call the two-argument form to choose a different
        // mapping.
        return sendCommand(command, ErrorReasonException::toApiException);
    }
}
