package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.internal.routing.TopicRouting;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.topics.info.TopicDetailsInfo;

import net.jcip.annotations.Immutable;

/**
 * Subscription service implementation.
 * <p>
 * Notifies local subscriptions on a topic. This is called when server
 * subscriptions are added to a local topic.
 *
 */
@Immutable
public final class NotifySubscriptionTopicDetailsService
        implements CommandService<TopicDetailsInfo, Void, InternalSession> {

    private final TopicRouting topicRouting;

    /**
     * Constructor.
     *
     * @param topicRouting the topic routing service
     */
    public NotifySubscriptionTopicDetailsService(TopicRouting topicRouting) {
        this.topicRouting = topicRouting;
    }

    @Override
    public void onRequest(
            InternalSession session,
            TopicDetailsInfo request,
            ServiceCallback<Void> callback
    ) {
        // The request is acknowledged before routing is notified, so the reply never depends on
        // the outcome of the notification.
        callback.respond(null);

        TopicDetailsInfo info = request;

        // Only the topic specification is taken from the details; the id and path come from the
        // request itself.
        topicRouting.notifySubscription(info.getTopicId(), info.getPath(), info.getDetails().getTopicSpecification());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
