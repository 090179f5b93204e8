/*
 * Keeps the last full value bytes of a topic and turns server values and deltas into typed
 * callbacks. handleValue notifies the streams with the stored value as the old value and then
 * stores the new bytes. handleDelta decodes the delta with the data type's binary delta type,
 * applies it to the decoded stored value, re-encodes and stores the result, and then notifies. For
 * each value stream, valueStreamOnValue and valueStreamOnDelta convert the bytes to that stream's
 * value class with readAs. Streams whose value class the data type cannot read are filtered out
 * when the entry is built and again through the isCompatibleStream override.
 */
package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.logs.i18n.I18nLogger;

import java8.util.function.Consumer;

import org.slf4j.Logger;

/**
 * A {@link TopicCacheEntry} using {@link DataType}s that holds the information
 * required to maintain a topic cache entry for a topic for which binary update
 * messages are being received. When the cache entry is created it has no
 * initial value.
 *
 * @param <T> The topic value type.
 */
/* package */ class DataTypeTopicCacheEntry<T> extends TopicCacheEntryImpl {

    private static final Logger LOG =
        I18nLogger.getLogger(DataTypeTopicCacheEntry.class);

    private final DataType<T> dataType;
    private IBytes value;

    /**
     * Proxies that are not value streams are always accepted; a value stream proxy is accepted
     * only when the data type can read its value class.
     */
    private static boolean isCompatibleStream(
        DataType<?> dataType,
        StreamProxy streamProxy) {

        if (streamProxy instanceof ValueStreamProxy) {
            return isCompatibleStream(dataType, (ValueStreamProxy<?>) streamProxy);
        }
        else {
            return true;
        }
    }

    private static <V> boolean isCompatibleStream(
        DataType<?> dataType,
        ValueStreamProxy<V> streamProxy) {

        Class<? extends V> streamClass = streamProxy.getValueClass();
        return dataType.canReadAs(streamClass);
    }
    /**
     * Constructor.
     *
     * @param topicPath a {@link String} containing the topic path.
     * @param specification the {@link TopicSpecification}.
     * @param valueDataType the value {@link DataType} for the topic.
     * @param streams an {@link ImmutableSet} of {@link StreamProxy} instances.
     */
    /* package */  DataTypeTopicCacheEntry(
        String topicPath,
        TopicSpecification specification,
        DataType<T> valueDataType,
        ImmutableSet<StreamProxy> streams) {

        // The predicate given to without is true for incompatible streams, and the resulting set
        // is what the superclass receives.
        super(
            topicPath,
            specification,
            streams.without(s -> !isCompatibleStream(valueDataType, s)));
        // No value exists until the first handleValue, so currentValue returns null and a delta
        // arriving first is reported as an error.
        this.value = null;
        this.dataType = valueDataType;
    }

    @Override
    public final void handleValue(
        IBytes newValue,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose) {

        // The stored value is read before it is replaced, so streams see the previous value as old
        // and the incoming bytes as new; on the first value the old value is null.
        notifyValue(
            newValue,
            this.value,
            newValue,
            currentStreams,
            onOpen,
            onClose);

        this.value = newValue;
    }

    @Override
    public final void handleDelta(
        IBytes deltaBytes,
        ImmutableSet<StreamProxy> currentStreams,
        Consumer<StreamProxy> onOpen,
        Consumer<StreamProxy> onClose) {

        // Captured before the update so that notifyDelta receives both the pre-delta and the
        // post-delta bytes.
        final IBytes oldValue = this.value;

        // A delta cannot be applied without a base value; every current stream gets
        // COMMUNICATION_FAILURE, and the value stays null.
        if (oldValue == null) {
            LOG.error("TOPIC_CACHE_DELTA_NO_VALUE", this);

            notifyError(
                currentStreams,
                onOpen,
                onClose,
                ErrorReason.COMMUNICATION_FAILURE);
        }
        else {
            final DeltaType<T, BinaryDelta> deltaType =
                this.dataType.binaryDeltaType();
            final BinaryDelta delta;
            final IBytes newValue;

            try {
                // The stored value is assigned only after the whole chain has evaluated, so an
                // InvalidDataException from reading the delta, reading the value or applying the
                // delta leaves the previous value in place.
                delta = deltaType.readDelta(deltaBytes);
                final T topicValue = this.dataType.readValue(this.value);
                newValue = this.value =
                    ArrayIBytes.toIBytes(
                        this.dataType.toBytes(deltaType.apply(topicValue, delta)));
            }
            catch (InvalidDataException e) {
                // After a failed delta the streams get INVALID_DATA and the method returns, so
                // notifyDelta is never called for that delta.
                LOG.error("TOPIC_CACHE_CANT_APPLY_DELTA", this, e);

                notifyError(
                    currentStreams,
                    onOpen,
                    onClose,
                    ErrorReason.INVALID_DATA);
                return;
            }

            notifyDelta(
                deltaBytes,
                delta,
                oldValue,
                newValue,
                currentStreams,
                onOpen,
                onClose);
        }
    }

    @Override
    protected final IBytes currentValue() {

        return value;
    }

    /**
     * The topic specification is ignored; compatibility depends only on the data type and the
     * stream's value class.
     */
    @Override
    protected <V> boolean isCompatibleStream(ValueStreamProxy<V> streamProxy, TopicSpecification specification) {
        return isCompatibleStream(dataType, streamProxy);
    }

    @Override
    protected final <V> void valueStreamOnValue(
        ValueStreamProxy<V> valueStream,
        String topicPath,
        TopicSpecification specification,
        IBytes oldBytes,
        IBytes newBytes) {

        // Conversion is done separately for each stream, so a failure affects only this stream: it
        // is logged and the stream gets onError(INVALID_DATA) instead of onValue.
        final Class<? extends V> streamValueClass = valueStream.getValueClass();
        final V oldValue;
        final V newValue;
        try {
            oldValue =
                    oldBytes != null ?
                            this.dataType.readAs(streamValueClass, oldBytes) :
                            null;
            newValue = this.dataType.readAs(streamValueClass, newBytes);
        }
        catch (IllegalArgumentException | InvalidDataException e) {
            LOG.error(
                    "TOPIC_CACHE_CANT_CONVERT_VALUE",
                    streamValueClass,
                    getTopicPath(),
                    e);

            valueStream.onError(ErrorReason.INVALID_DATA);
            return;
        }
        valueStream.onValue(topicPath, specification, oldValue, newValue);
    }

    @Override
    protected final <V> void valueStreamOnDelta(
        ValueStreamProxy<V> valueStream,
        String topicPath,
        TopicSpecification specification,
        BinaryDelta delta,
        IBytes oldBytes,
        IBytes newBytes) {

        final Class<? extends V> streamValueClass = valueStream.getValueClass();
        final V oldValue;
        final V newValue;
        try {
            // The old bytes are not checked for null because a delta is only passed on when a
            // stored value exists.
            oldValue = this.dataType.readAs(streamValueClass, oldBytes);
            newValue = this.dataType.readAs(streamValueClass, newBytes);
        }
        catch (IllegalArgumentException | InvalidDataException e) {
            LOG.error(
                    "TOPIC_CACHE_CANT_CONVERT_VALUE",
                    streamValueClass,
                    getTopicPath(),
                    e);

            valueStream.onError(ErrorReason.INVALID_DATA);
            return;
        }

        valueStream.onDelta(topicPath, specification, delta, oldValue, newValue);
    }

}
