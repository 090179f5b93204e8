package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.MessagingControl;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * Internal message service registration interface.
 *
 */
public interface MessageReceiverRegistration {

    /**
     * Registers a message handler.
     *
     * @param path    the registration path
     * @param handler the {@link MessagingControl.MessageHandlerStream}
     * @param headers the headers to deliver
     * @return a {@link CompletableFuture} to signal completion
     */
    CompletableFuture<Registration> registerMessageHandler(
        String path,
        MessagingControl.MessageHandlerStream handler,
        List<String> headers
    );

    /**
     * Registers a message handler.
     *
     * @param path    the registration path
     * @param handler the {@link MessagingControl.MessageHandler}
     * @param headers the headers to deliver
     */
    void registerMessageHandler(
        String path,
        MessagingControl.MessageHandler handler,
        List<String> headers
    );

}
