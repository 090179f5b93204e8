package com.dortaria.diffusion.client.features;

import java8.util.concurrent.CompletableFuture;

/**
 * Feature used to unregister previously registered handling.
 *
 */
public interface RegisteredHandler {

    /**
     * Asynchronous unregistration of the handler.
     *
     * @return progress of unregistration operation.
     */
    CompletableFuture<?> close();
}
