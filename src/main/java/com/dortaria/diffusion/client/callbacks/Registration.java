package com.dortaria.diffusion.client.callbacks;

import java8.util.concurrent.CompletableFuture;

/**
 * A registration represents a controller's active control over some server
 * resource.
 */
public interface Registration {

    /**
     * Unregisters the resource.
     *
     * @return a {@link CompletableFuture} that can be used to determine the result of the operation.
     */
    public CompletableFuture<?> close();
}
