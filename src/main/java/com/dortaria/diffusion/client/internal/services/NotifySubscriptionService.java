package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.internal.routing.TopicRouting;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.topics.info.TopicSpecificationInfo;

import net.jcip.annotations.Immutable;

/**
 * Subscription service implementation.
 * <p>
 * Notifies local subscriptions on a topic. This is called when server
 * subscriptions are added to a local topic.
 *
 */
@Immutable
public final class NotifySubscriptionService implements CommandService<TopicSpecificationInfo, Void, InternalSession> {

    private final TopicRouting topicRouting;

    /**
     * Constructor.
     *
     * @param topicRouting the topic routing service
     */
    public NotifySubscriptionService(TopicRouting topicRouting) {
        this.topicRouting = topicRouting;
    }

    @Override
    public void onRequest(
            InternalSession session,
            TopicSpecificationInfo request,
            ServiceCallback<Void> callback
    ) {
        // The request is acknowledged before routing is notified, so the reply never depends on
        // the outcome of the notification.
        callback.respond(null);

        TopicSpecificationInfo info = request;
        // Topic id, path and specification all come from the request, so routing gets the topic's
        // full definition.
        topicRouting.notifySubscription(info.getTopicId(), info.getPath(), info.getSpecification());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
