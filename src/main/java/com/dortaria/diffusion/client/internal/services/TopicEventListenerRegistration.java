package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;

import java8.util.concurrent.CompletableFuture;

/**
 * Registration of topic event handlers.
 */
public interface TopicEventListenerRegistration {

    /**
     * Register a {@link TopicControl.TopicEventStream}.
     *
     * @param topicSelector for the topics to listen to
     * @param stream to push notifications to
     * @return the new registration
     */
    CompletableFuture<Registration> register(String topicSelector, TopicControl.TopicEventStream stream);

    /**
     * Register a {@link TopicControl.TopicEventListener}.
     *
     * @param topicSelector for the topics to listen to
     * @param listener to notified
     */
    void register(String topicSelector, TopicControl.TopicEventListener listener);
}
