package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.function.Consumer;
import java8.util.function.Predicate;

/**
 * Abstraction of a topic cache entry.
 *
 */
public interface TopicCacheEntry {

    /**
     * @return the topic path.
     */
    String getTopicPath();

    /**
     * Adds a client stream ({@link StreamProxy}) to the topic cache entry.
     *
     * @param stream the {@link StreamProxy} to add
     * @param currentStreams  the current streams (to check)
     * @param onOpen action on opened stream
     * @param onClose action on closed stream
     */
    void addStream(
        StreamProxy stream,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose);

    /**
     * Removes a client stream ({@link StreamProxy}) from the topic cache entry.
     *
     * @param predicate Stream selector
     * @param currentStreams  the current streams (to check)
     * @param onSelected action on selected streams
     */
    void removeStream(
        Predicate<StreamProxy> predicate,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onSelected);

    /**
     * Handle a value message for the topic cache entry.
     * @param newValue The new byte representation of the value.
     * @param currentStreams the current streams (to check)
     * @param onOpen action on opened stream
     * @param onClose action on closed stream
     */
    void handleValue(
        IBytes newValue,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose);

    /**
     * Handle a delta message for the topic cache entry.
     * @param deltaBytes The byte representation of the delta.
     * @param currentStreams the current streams (to check)
     * @param onOpen action on opened stream
     * @param onClose action on closed stream
     */
    void handleDelta(
        IBytes deltaBytes,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose);

    /**
     * Notify a given status stream of the current status of the topic cache entry subscription.
     * @param statusStream the stream to notify.
     * @param onOpen action on opened stream
     */
    void notifyFallbackSubscription(
        StreamProxy statusStream,
        Consumer<StreamProxy> onOpen);

    /**
     * Notify the initial streams of the topic cache entry subscription.
     * @param currentStreams the current streams (to check)
     * @param onOpen action on opened stream
     * @param onClose action on closed stream
     */
    void notifyInitialStreamsOfSubscription(
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose);

    /**
     * Handle unsubscribing from the topic.
     *
     * @param reason the reason for unsubscription
     * @param currentStreams  the current streams (to check)
     * @param onOpen action on opened stream
     * @param onClose action on closed stream
     */
    void notifyStreamsOfUnsubscription(
        Topics.UnsubscribeReason reason,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose);

}
