package com.dortaria.diffusion.command.sender;

import com.dortaria.diffusion.timeout.Cancellable;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.UnaryOperator;

/**
 * A reference to a service.
 *
 * @param <C> the command type
 * @param <R> the response type
 */
public interface ServiceReference<C, R> {

    /**
     * Make a request of the remote service.
     * <p>
     * A successful request will invoke {@link ReferenceCallback#onSuccess(R)} when a response is received.
     * Otherwise {@link ReferenceCallback#onFailure(Throwable)} will be invoked.
     * Such invocations represent the server's response.
     *
     * @param command the request to send to the server
     * @param callback the callback through which the server's response is made available
     * @return {@link Cancellable} indicating success or failure of the request.
     *
     * @see #sendCommand(Object)
     * @see #sendCommand(Object, UnaryOperator)
     */
    Cancellable sendCommand(C command, ReferenceCallback<R> callback);

    /**
     * Make a request of the remote service, returning a {@link CompletableFuture} that is completed when the response becomes
     * available, or possibly when the request faults. If the {@link CompletableFuture} is completed exceptionally,
     * it can contain {@link ErrorReasonException}, {@link Throwable} and a {@link ConnectionException}.
     * Corresponding to any exception thrown when the request is initially dispatched.
     *
     * @param command the request to send to the server
     * @return {@link CompletableFuture<R>} indicating success or failure of the request.
     *
     * @see #sendCommand(Object, ReferenceCallback)
     * @see #sendCommand(Object, UnaryOperator)
     */
    CompletableFuture<R> sendCommand(C command);

    /**
     * Make a request of the remote service, returning a {@link CompletableFuture} that is completed when the response becomes
     * available, or possibly when the request faults. If the {@link CompletableFuture} is completed exceptionally,
     * it can contain mapped exception/Throwable or a {@link ConnectionException}. Mapped exception corresponds to any {@link Throwable}
     * thrown when the request is initially dispatched.
     *
     * @param command the request to send to the server
     * @param exceptionMapper a {@link UnaryOperator} used to map exceptions/Throwables
     * @return {@link CompletableFuture<R>} indicating success or failure of the request.
     *
     * @see #sendCommand(Object, ReferenceCallback)
     * @see #sendCommand(Object)
     */
    CompletableFuture<R> sendCommand(C command, UnaryOperator<Throwable> exceptionMapper);
}
