/*
 * Forwards server bytes to streams without decoding them or keeping a value. Only value streams
 * whose value class is exactly Bytes or IBytes are accepted, together with any proxies that are
 * not value streams. Values are passed on with a null old value, and deltas are passed on as raw
 * bytes with no decoded delta. Because of that filter, the unchecked casts in the two stream
 * callbacks hand the byte objects over as they are.
 */
package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.io.bytes.IBytes;

import java8.util.function.Consumer;

/**
 * A topic cache entry that does not do anything apart from forward events
 * from the server to the streams.
 */
final class NoConversionTopicCacheEntry extends TopicCacheEntryImpl {

    /**
     * Constructor.
     *
     * @param topicPath the path of the topic.
     * @param specification the topic specification.
     * @param streams an {@link ImmutableSet} of {@link StreamProxy} instances.
     */
    NoConversionTopicCacheEntry(
        String topicPath,
        TopicSpecification specification,
        ImmutableSet<StreamProxy> streams) {

        super(topicPath, specification, streams.without(s -> !isCompatibleStream(s)));
    }

    private static boolean isCompatibleStream(StreamProxy streamProxy) {
        if (streamProxy instanceof ValueStreamProxy) {
            return isCompatibleStream((ValueStreamProxy<?>) streamProxy);
        }
        else {
            return true;
        }
    }

    private static <V> boolean isCompatibleStream(ValueStreamProxy<V> streamProxy) {
        Class<? extends V> streamClass = streamProxy.getValueClass();
        // Class equality is exact, so a stream declared with any other class, including a subtype
        // of either one, is rejected.
        return Bytes.class.equals(streamClass) || IBytes.class.equals(streamClass);
    }

    @Override
    public void handleValue(
        IBytes newValue,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose) {

        // Nothing is stored, so the old value is always null.
        notifyValue(newValue, null, newValue, currentStreams, onOpen, onClose);
    }

    @Override
    public void handleDelta(
        IBytes deltaBytes,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose) {

        // The delta is not decoded: the delta and the old value are null, and the raw delta bytes
        // are passed as the new value.
        notifyDelta(
                deltaBytes,
                null,
                null,
                deltaBytes,
                currentStreams,
                onOpen,
                onClose);
    }

    @Override
    protected <V> boolean isCompatibleStream(ValueStreamProxy<V> streamProxy, TopicSpecification specification) {
        return isCompatibleStream(streamProxy);
    }

    @Override
    protected <V> void valueStreamOnValue(
        ValueStreamProxy<V> streamProxy,
        String topicPath,
        TopicSpecification specification,
        IBytes oldValue,
        IBytes newValue) {

        // Types are guaranteed to match

        @SuppressWarnings("unchecked")
        final V oldCastValue = (V) oldValue;
        @SuppressWarnings("unchecked")
        final V newCastValue = (V) newValue;
        // Casting to a type variable is not checked at run time, so no ClassCastException can be
        // raised here; the compatibility filter is what keeps the types consistent.
        streamProxy.onValue(topicPath, specification, oldCastValue, newCastValue);
    }

    @Override
    protected <V> void valueStreamOnDelta(
        ValueStreamProxy<V> streamProxy,
        String topicPath,
        TopicSpecification specification,
        BinaryDelta delta,
        IBytes oldValue,
        IBytes newValue) {

        // Types are guaranteed to match

        @SuppressWarnings("unchecked")
        final V oldCastValue = (V) oldValue;
        @SuppressWarnings("unchecked")
        final V newCastValue = (V) newValue;
        streamProxy.onDelta(
                topicPath,
                specification,
                delta,
                oldCastValue,
                newCastValue);
    }

    @Override
    protected IBytes currentValue() {
        // Always null, because this entry never stores a value.
        return null;
    }

}
