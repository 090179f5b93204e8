package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;

import java8.util.concurrent.CompletableFuture;

/**
 * Internal interface for registering missing topic handlers.
 *
 */
public interface MissingTopicHandlerRegistration {

    /**
     * Register a missing topic handler.
     *
     * @param path       The topic selector path against which the registration is made.
     * @param handler    The {@link TopicControl.MissingTopicNotificationStream} to call when missing topic notifications occur.
     * @return A {@link CompletableFuture} which completes normally to indicate the registration is successful.
     */
    CompletableFuture<Registration> register(
        String path,
        TopicControl.MissingTopicNotificationStream handler
    );

    /**
     * Register a missing topic handler.
     *
     * @param path       The topic selector path against which the registration is made.
     * @param handler    The {@link TopicControl.MissingTopicHandler} to call when missing topic notifications occur.
     */
    void register(String path, TopicControl.MissingTopicHandler handler);

}
