package com.dortaria.diffusion.io.nio;

import java8.util.concurrent.CompletableFuture;

/**
 * Generic interface for a TaskControlSource that generates instances of type C parametrised on handlers of type H.
 */
interface TaskControlSource<C, H> {

    /**
     * Create a TaskControl that indicates that the current operation is now complete and the connection should be
     * closed.
     *
     * @return a new TaskControl
     */
    C close();

    /**
     * Create a TaskControl that indicates that the current operation is now complete and the next data can be
     * received.
     *
     * @return a new TaskControl
     */
    C complete();

    /**
     * Create a TaskControl that indicates that the current operation is not yet complete and the next data must be
     * received.
     *
     * @return a new TaskControl
     */
    C partial();

    /**
     * Create a TaskControl that suspends the method, returning a control when the parameter future is completed when
     * this finishes.
     * <p>
     * The returned control will cause this connection to be closed if the future completes exceptionally.
     * <p>
     * It is the handling the control that unsuspends the method.
     *
     * @param future a {@link CompletableFuture} that completes with the object to attach to the connection
     * @return a suspended task control
     */
    C suspendedSwitchHandler(CompletableFuture<? extends H> future);

    /**
     * Create a TaskControl that suspends the method, returning a control when the parameter future is completed when
     * this finishes.
     * <p>
     * The returned control will cause this connection to be closed if the future completes exceptionally.
     * <p>
     * It is the handler of the control that unsuspends the method.
     *
     * @param future a {@link CompletableFuture} that causes the connection to be closed.
     * @return a suspended task control
     */
    C suspendedComplete(CompletableFuture<?> future);

    /**
     * Create a TaskControl that indicates that the current operation is now complete and the connection should be
     * handled by the given handler.
     *
     * @param handler the handler for the connection
     * @return a new TaskControl
     */
    C switchHandler(H handler);
}
