package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.MessagingControl;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Registration for receiving request messages.
 *
 */
public interface RequestReceiverRegistration {

    /**
     * Registers a request receiver to receive requests.
     *
     * @param path the path to register for requests
     * @param requestType the type of requests this handler will receive
     * @param responseType the type of response to send back when replying
     * @param handler the request handler
     * @param filters the filters sent with the registration
     * @return A {@link CompletableFuture} that will complete when registration
     *         completes
     */
    <T, R> CompletableFuture<Registration> registerRequestReceiver(
        String path,
        Class<? extends T> requestType,
        Class<? super R> responseType,
        MessagingControl.RequestHandler<T, R> handler,
        List<String> filters);
}
