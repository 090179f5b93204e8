package com.dortaria.diffusion.command.sender;

import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.timeout.Cancellable;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.UnaryOperator;

/**
 * Enables the obtaining of a {@link ServiceReference} using a {@link ServiceDefinition}.
 */
public interface ServiceLocator {

    /**
     * A shared reference that fails every request immediately, on both the callback path and the
     * future path, without contacting the server.
     */
    ServiceReference<?, ?> UNSUPPORTED_SERVICE = new AbstractServiceReference<Object, Object>() {

        @Override
        public Cancellable sendCommand(Object data, ReferenceCallback<Object> callback) {
            callback.onFailure(new UnsupportedServiceRequestException());
            // There is no outstanding request to cancel, because the failure has already been
            // delivered synchronously.
            return Cancellable.NONE;
        }

        @Override
        public CompletableFuture<Object> sendCommand(Object command, UnaryOperator<Throwable> exceptionMapper) {
            UnsupportedServiceRequestException exception = new UnsupportedServiceRequestException();
            CompletableFuture<Object> completableFuture = new CompletableFuture<>();
            completableFuture.completeExceptionally(exception);
            return completableFuture;
        }
    };

    /**
     * Obtain a {@link ServiceReference} using a {@link ServiceDefinition}.
     *
     * @param definition the service.
     * @param <C> The data type that should be sent to the service.
     * @param <R> The data type that should be received as a response from the service.
     *
     * @return the service reference.
     */
    <C, R> ServiceReference<C, R> obtainService(ServiceDefinition<C, R> definition);
}
