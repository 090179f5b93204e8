package com.dortaria.diffusion.client.features.impl;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java8.util.concurrent.CompletableFuture;

/**
 * An interface providing internal functionality to the {@link Topics} feature.
 *
 */
public interface InternalTopics extends Topics {

    /**
     * This method should ensure that subsequently a {@link TopicStream}
     * can be added
     *
     * @param selector topic path selector
     * @param stream the stream.
     */
    void addTopicStream(TopicSelector selector, TopicStream stream);

    /**
     * Turns off value caching.
     */
    void disableValueCaching();

    /**
     * Called when an update for a missing topic occurs.
     * Implementations should determine if sending reports about missing topics
     * is enabled and, if so, notify the server.
     *
     * @param sessionId the session id
     * @param selector the path of the topic that is missing
     * @param callback called with the result
     */
    void notifyMissingTopic(InternalSessionId sessionId, TopicSelector selector, ReferenceCallback<Boolean> callback);

    /**
     * Set the topic details level to use for requesting topic details
     * for TopicStream.
     * Implementations should send the level to the server
     */
    CompletableFuture<Object> setTopicDetailsLevel(TopicDetails.Level level);

    /**
     * Returns true when this InternalSession support MissingTopic notifications.
     */
    boolean supportsMissingTopicNotifications();

    /**
     * Interface used to send topic notifications with type information.
     *
     */
    public interface TopicStream extends SubscriberStream {

        /**
         * Callback for delta updates.
         *
         * @param topicPath topic path
         * @param specification topic specification
         * @param delta delta
         */
        void onDelta(
                String topicPath,
                TopicSpecification specification,
                IBytes delta);

        /**
         * Callback for value updates.
         *
         * @param topicPath topic path
         * @param specification topic specification
         * @param value value
         */
        void onValue(
                String topicPath,
                TopicSpecification specification,
                IBytes value);

    }
}
