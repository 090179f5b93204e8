package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.features.control.topics.TopicNotifications;

import java8.util.concurrent.CompletableFuture;

/**
 * Registration to receive notifications of changes to topics.
 */
public interface TopicNotificationListenerRegistration {

    /**
     * Register a listener.
     *
     * @param listener the listener
     * @return {@link TopicNotifications.NotificationRegistration}
     */
     CompletableFuture<TopicNotifications.NotificationRegistration> registerListener(
         TopicNotifications.TopicNotificationListener listener);
}
