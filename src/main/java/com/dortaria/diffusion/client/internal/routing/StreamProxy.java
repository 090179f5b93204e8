package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;

/**
 * Represents an interface for stream proxies.
 *
 * <p>A {@link StreamProxy} holds a subscriber stream and must be notified
 * of events on the topic of interest.
 *
 */
public interface StreamProxy {

    /**
     * Notifies the proxy of a subscription.
     * @param topicPath the path to which the client is subscribed.
     * @param specification the topic specification of the topic.
     */
    void onSubscription(String topicPath, TopicSpecification specification);

    /**
     * Notifies the proxy that it was unsubscribed from the topic.
     * @param topicPath the path to which the client is subscribed.
     * @param specification the topic specification of the topic.
     * @param reason the reason for the unsubscription
     */
    void onUnsubscription(
            String topicPath,
            TopicSpecification specification,
            Topics.UnsubscribeReason reason);

    /**
     * @return {@code true} if the proxy is closed.
     */
    boolean isClosed();

    /**
     * Notifies the proxy of an error.
     * @param reason the error reason.
     */
    void onError(ErrorReason reason);

    /**
     * @param other the {@link Stream} to check
     * @return {@code true} if this proxy is a proxy for the given {@link Stream}.
     */
    boolean isProxyFor(Stream other);
}
