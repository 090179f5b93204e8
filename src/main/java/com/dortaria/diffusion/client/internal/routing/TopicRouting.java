package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.io.bytes.IBytes;

/**
 * Maps topic IDs to streams.
 *
 */
public interface TopicRouting
        extends StreamRegistry {

    /**
     * Disable the value cache.
     */
    void disableValueCaching();

    /**
     * Notify this class of a subscription.
     *
     * @param topicId assigned topic ID
     * @param topicPath The topic path
     * @param specification of the matched topic
     */
    void notifySubscription(int topicId, String topicPath, TopicSpecification specification);

    /**
     * Notify a topic stream of a value.
     *
     * @param session The internal session
     * @param topicId The id
     * @param value the binary value
     */
    void notifyValue(
            InternalSession session,
            int topicId,
            IBytes value);

    /**
     * Notify a topic stream of a delta.
     *
     * @param session The internal session
     * @param topicId The id
     * @param delta binary delta
     */
    void notifyDelta(
            InternalSession session,
            int topicId,
            IBytes delta);

    /**
     * Notify this class of an unsubscription.
     *
     * @param topicId unsubscribed topic ID
     * @param reason the reason for unsubscription
     */
    void notifyUnsubscription(int topicId, Topics.UnsubscribeReason reason);

    /**
     * Notify this class that there is no subscription.
     */
    void notifyUnsubscriptionOfAllTopics();
}
