package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.clients.ClientControl;

import java8.util.concurrent.CompletableFuture;

/**
 * Interface for queue event handler registration.
 *
 */
public interface QueueEventHandlerRegistration {

    /**
     * Registers a queue event handler.
     *
     * @param handler the {@link ClientControl.QueueEventStream} to register
     * @return a {@link CompletableFuture} that completes normally on successful registration or exceptionally
     * if registration fails
     */
    CompletableFuture<Registration> registerQueueEventHandler(ClientControl.QueueEventStream handler);

    /**
     * Registers a queue event handler.
     *
     * @param handler the {@link ClientControl.QueueEventHandler} to register
     */
    void registerQueueEventHandler(ClientControl.QueueEventHandler handler);

}
