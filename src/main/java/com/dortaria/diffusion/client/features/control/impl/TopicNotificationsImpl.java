/*
 * Registers topic notification listeners by passing each non-null listener to the registration
 * service given to the constructor, and returns the future from that service re-typed to
 * NotificationRegistration.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.features.control.topics.TopicNotifications;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.services.TopicNotificationListenerRegistration;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.java7.Functions;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

/**
 * Default implementation of {@link TopicNotifications}.
 *
 */
public class TopicNotificationsImpl extends AbstractFeature
        implements
            TopicNotifications {

    private final TopicNotificationListenerRegistration registration;

    /**
     * Constructor.
     *
     * @param session
     * @param internalSession
     * @param registration
     */
    public TopicNotificationsImpl(Session session, InternalSession internalSession,
            TopicNotificationListenerRegistration registration) {
        super(session, internalSession);
        this.registration = registration;
    }

    @Override
    public CompletableFuture<NotificationRegistration> addListener(TopicNotificationListener listener) {
        // thenApply with identity leaves the value unchanged and only gives the dependent future
        // the NotificationRegistration type; a failed registration fails that future as well.
        return
            registration
                .registerListener(Objects.requireNonNull(listener, "listener is null"))
                .thenApply(Functions.<NotificationRegistration>identity());
    }

}
