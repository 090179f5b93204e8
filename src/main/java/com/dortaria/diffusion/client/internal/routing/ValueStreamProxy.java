package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.datatype.BinaryDelta;

/**
 * Proxy for a value stream. The delta callback
 * redirects to the value callback.
 *
 * @param <V> the type for the value stream
 */
/* package */ class ValueStreamProxy<V>
        extends StreamProxyImpl {

    /**
     * The value class.
     */
    private final Class<? extends V> valueClass;

    /**
     * The delegate stream.
     */
    private final Topics.ValueStream<V> theStream;

    /**
     * Create a proxy.
     *
     * @param valueClass The value class for the stream
     * @param stream The delegate stream
     *
     */
    /* package */ ValueStreamProxy(
            Class<? extends V> valueClass, Topics.ValueStream<V> stream) {
        this.valueClass = valueClass;
        this.theStream = stream;
    }

    @Override
    protected final Topics.SubscriberStream getStream() {
        return theStream;
    }

    /**
     * Value is the previous value and newValue the current one. Exceptions from the user stream
     * are logged so other streams still run.
     */
    final void onValue(
            final String path,
            final TopicSpecification specification,
            final V value,
            final V newValue) {

        assertNotClosed();

        try {
            theStream.onValue(path, specification, value, newValue);
        } catch (Exception e) {
            logStreamException(e);
        }
    }

    /**
     * The delta is discarded. Value streams only ever see old and new values, so a delta looks the
     * same to them as a full value.
     */
    final void onDelta(
            final String path,
            final TopicSpecification specification,
            final BinaryDelta delta,
            final V oldValue,
            final V newValue) {

        onValue(path, specification, oldValue, newValue);
    }

    /**
     * The class the stream expects its values to have.
     */
    final Class<? extends V> getValueClass() {
        return valueClass;
    }
}
