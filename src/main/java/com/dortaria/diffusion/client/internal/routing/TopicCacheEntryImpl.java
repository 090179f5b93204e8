/*
 * Holds one subscribed topic's path, its specification and the set of stream proxies selected for
 * it, and passes each subscription, value, delta, error and unsubscription event on to those
 * proxies. While the entry's own set is empty, events go instead to the compatible members of a
 * fallback set that the caller supplies with every call. Callers also pass two callbacks: onClosed
 * for entry proxies found closed and fbClosed for fallback proxies found closed, so the owner can
 * drop them from its own registries. Subclasses supply the current value, the compatibility test
 * for value streams and the conversion of values and deltas for value streams.
 */
package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.function.Consumer;
import java8.util.function.Predicate;

/**
 * Cached entry for a topic, holding the streams it notifies.
 *
 */
/* package */ abstract class TopicCacheEntryImpl
        implements TopicCacheEntry {

    private final String path;

    private final TopicSpecification specification;

    /**
     * The stream proxies that this entry notifies.
     */
    private ImmutableSet<StreamProxy> proxies;

    /* package */ TopicCacheEntryImpl(
            String path,
            TopicSpecification specification,
            ImmutableSet<StreamProxy> onCreation) {

        this.path = path;
        this.specification = specification;
        // The set is never changed in place: later changes assign the result of with or without,
        // and comparing that result by identity with the old reference is how this class tells
        // whether anything changed.
        this.proxies = onCreation;
    }

    @Override
    public final String getTopicPath() {
        return path;
    }

    @Override
    public final void notifyInitialStreamsOfSubscription(
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> onClosed,
            Consumer<StreamProxy> fbClosed) {

        // Only the fallback path filters by isCompatibleStream; entry proxies are notified without
        // that check.
        invokeStreams(
                fallbacks,
                onClosed,
                fbClosed,
                stream -> stream.onSubscription(path, specification));
    }

    @Override
    public final void notifyFallbackSubscription(
            StreamProxy proxy,
            Consumer<StreamProxy> fbClosed) {

        // A newly added fallback is told of this topic only while the entry has no proxies of its
        // own and the stream suits the topic; otherwise it hears nothing until removeStream
        // empties the entry's set.
        if (useFallbackStreams() && isCompatibleStream(proxy)) {
            notifySubscription(proxy);

            // Closure is checked after the callback, so a stream that became closed during it is
            // reported through fbClosed.
            checkClosed(proxy, fbClosed);
        }
    }

    /**
     * Sends onSubscription, then gives value stream proxies the cached value with a null old
     * value, so a stream joining late starts from the latest state; topic stream proxies get only
     * the subscription.
     */
    private void notifySubscription(StreamProxy proxy) {
        proxy.onSubscription(path, specification);

        // A null current value means only the subscription is delivered.
        IBytes value = currentValue();
        if (value != null && proxy instanceof ValueStreamProxy) {
            valueStreamOnValue(
                    (ValueStreamProxy<?>)proxy,
                    path,
                    specification,
                    null,
                    value);
        }
    }

    /**
     * Current value.
     * @return current value, or null if there is none
     */
    protected abstract IBytes currentValue();

    @Override
    public final void notifyStreamsOfUnsubscription(
            Topics.UnsubscribeReason reason,
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> onClosed,
            Consumer<StreamProxy> fbClosed) {

       invokeStreams(
                fallbacks,
                onClosed,
                fbClosed,
                stream -> stream.onUnsubscription(path, specification, reason));
    }

    /**
     * Picks the target set once per event: compatible fallbacks when the entry has no proxies,
     * otherwise every entry proxy. For example, with proxies {a, b} where b is closed after its
     * call, onClosed(b) runs inside the loop and proxies becomes {a} only after the loop, so the
     * set being iterated is not replaced midway; if pruning empties the set, later events go to
     * fallbacks.
     */
    private void invokeStreams(
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> onClosed,
            Consumer<StreamProxy> fbClosed,
            Consumer<StreamProxy> action) {

        if (useFallbackStreams()) {
            invokeCompatibleFallbackStreams(fallbacks, fbClosed, action);
        } else {
            boolean closed = false;
            for (StreamProxy stream : proxies) {
                action.accept(stream);

                // Closed streams are removed once all streams have been notified
                closed |= checkClosed(stream, onClosed);
            }
            if (closed) {
                // Drops every closed proxy in the set, not only those reported in this loop.
                proxies = proxies.without(StreamProxy::isClosed);
            }
        }
    }

    /**
     * Incompatible fallbacks are skipped and never checked for closure. Closed fallbacks are
     * reported but not removed here, because the fallback set belongs to the caller.
     */
    private void invokeCompatibleFallbackStreams(
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> fbClosed,
            Consumer<StreamProxy> action) {

        for (StreamProxy stream : fallbacks) {
            if (isCompatibleStream(stream)) {
                action.accept(stream);

                checkClosed(stream, fbClosed);
            }
        }
    }

    /**
     * Only value stream proxies can be rejected; any other proxy kind accepts every topic.
     */
    private boolean isCompatibleStream(StreamProxy stream) {
        if (stream instanceof ValueStreamProxy<?>) {
            return isCompatibleStream((ValueStreamProxy<?>)stream, specification);
        }

        return true;
    }

    /**
     * @param <V> the type of value
     * @param stream value stream
     * @param specification topic specification
     * @return whether the stream is compatible with this entry
     */
    protected abstract <V> boolean isCompatibleStream(
            ValueStreamProxy<V> stream,
            TopicSpecification specification);

    /**
     * Value stream proxies get the subclass's conversion of baseValue and value. Any other proxy
     * is cast to TopicStreamProxy and receives the converted bytes as they are.
     */
    protected final void notifyValue(
            IBytes converted,
            IBytes baseValue,
            IBytes value,
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> onClosed,
            Consumer<StreamProxy> fbClosed) {

        invokeStreams(
                fallbacks,
                onClosed,
                fbClosed,
                stream -> {
                    if (stream instanceof ValueStreamProxy<?>) {
                        valueStreamOnValue(
                                (ValueStreamProxy<?>)stream,
                                path,
                                specification,
                                baseValue,
                                value);
                    } else {
                        ((TopicStreamProxy)stream).onValue(
                                path,
                                specification,
                                converted);
                    }
                });
    }

    /**
     * Notify the given value stream of a value.
     *
     * @param stream to notify
     * @param path of topic
     * @param specification of topic
     * @param baseValue original value (for parsing)
     * @param value parsed by the stream's data type
     *
     * @param <V> the value type of the stream
     */
    protected abstract <V> void valueStreamOnValue(
            ValueStreamProxy<V> stream,
            String path,
            TopicSpecification specification,
            IBytes baseValue,
            IBytes value);

    /**
     * Works like notifyValue, except value stream proxies get the subclass's delta handling with
     * the base delta, old value and new value, while topic stream proxies get the converted delta
     * bytes.
     */
    protected final void notifyDelta(
            IBytes converted,
            BinaryDelta baseDelta,
            IBytes baseValue,
            IBytes value,
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> onClosed,
            Consumer<StreamProxy> fbClosed) {

        invokeStreams(
                fallbacks,
                onClosed,
                fbClosed,
                stream -> {
                    if (stream instanceof ValueStreamProxy<?>) {
                        valueStreamOnDelta(
                                (ValueStreamProxy<?>)stream,
                                path,
                                specification,
                                baseDelta,
                                baseValue,
                                value);
                    } else {
                        TopicStreamProxy proxy = (TopicStreamProxy)stream;

                        // Each proxy gets its own copy of the delta
                        ArrayIBytes delta = new ArrayIBytes(converted.toByteArray());

                        proxy.onDelta(path, specification, delta);
                    }
                });
    }

    /**
     * Notify the given value stream of a delta.
     *
     * @param stream to notify
     * @param path of topic
     * @param specification of topic
     * @param baseDelta original delta (for parsing)
     * @param baseOldValue the old value (for parsing)
     * @param newValue the current value (from the cache)
     *
     * @param <V> the value type of the stream
     */
    protected abstract <V> void valueStreamOnDelta(
            ValueStreamProxy<V> stream,
            String path,
            TopicSpecification specification,
            BinaryDelta baseDelta,
            IBytes baseOldValue,
            IBytes newValue);

    /**
     * Errors reach the same target set as other events, so fallbacks see no error while the entry
     * has proxies of its own.
     */
    protected final void notifyError(
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> onClosed,
            Consumer<StreamProxy> fbClosed,
            ErrorReason errorReason) {

        invokeStreams(
                fallbacks,
                onClosed,
                fbClosed,
                stream -> stream.onError(errorReason));
    }

    /**
     * There is no separate flag: adding the first proxy or removing the last one switches routing
     * between the entry set and the fallbacks.
     */
    private boolean useFallbackStreams() {
        return proxies.isEmpty();
    }

    @Override
    public final void addStream(
            StreamProxy proxy,
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> onClosed,
            Consumer<StreamProxy> fbClosed) {

        // Incompatible proxies are ignored entirely. If this is the entry's first proxy, each
        // compatible fallback is first told of an unsubscription with STREAM_CHANGE, because
        // events will go to the entry set from now on.
        if (isCompatibleStream(proxy)) {
            // Unsubscribe all previously subscribed fallback streams
            if (useFallbackStreams()) {
                invokeCompatibleFallbackStreams(
                        fallbacks,
                        fbClosed,
                        stream -> stream.onUnsubscription(
                                path,
                                specification,
                                Topics.UnsubscribeReason.STREAM_CHANGE));
            }

            ImmutableSet<StreamProxy> previous = proxies;
            // When the proxy is already present, with returns the same instance, so a duplicate
            // add sends no second subscription.
            if (previous != (proxies = previous.with(proxy))) {
                notifySubscription(proxy);

                // Restore previous if callback is closed
                if (checkClosed(proxy, onClosed)) {
                    // A proxy found closed right after its subscription callback is reported and
                    // the earlier set is put back, so it never stays in the entry.
                    proxies = previous;
                }
            }
        }
    }

    @Override
    public final void removeStream(
            Predicate<StreamProxy> matcher,
            ImmutableSet<StreamProxy> fallbacks,
            Consumer<StreamProxy> fbClosed) {

        // Only the entry's own set is changed here; while the entry runs on fallbacks, matching
        // fallbacks are removed by the owner instead.
        if (!useFallbackStreams()) {
            // Removes every proxy that matches.
            proxies = proxies.without(matcher);

            // Re-subscribe fallbacks
            if (useFallbackStreams()) {
                // If removal emptied the set, compatible fallbacks get a fresh subscription plus
                // the current value, which matches the STREAM_CHANGE unsubscription they received
                // when the first proxy arrived.
                invokeCompatibleFallbackStreams(
                        fallbacks,
                        fbClosed,
                        this::notifySubscription);
            }
        }
    }

    /**
     * Returns whether the stream was closed after reporting it, so that callers can collect
     * closures with |=.
     */
    private static boolean checkClosed(StreamProxy stream, Consumer<StreamProxy> onClosed) {
        if (stream.isClosed()) {
            onClosed.accept(stream);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        // Gives the path, the specification and the proxy count, for example "a/b <spec> -> 2
        // stream(s)".
        return new StringBuilder(128)
                .append(path)
                .append(' ')
                .append(specification)
                .append(" -> ")
                .append(proxies.size())
                .append(" stream(s)")
                .toString();
    }
}
