/*
 * Wraps an internal topic stream so cache entries can hand it raw bytes. Each delivery first
 * asserts that the proxy is open, and an exception thrown by the stream is logged rather than
 * passed back to the entry, so one failing stream does not stop the other streams being notified.
 */
package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.features.impl.InternalTopics;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.io.bytes.IBytes;

/**
 * Proxy for a {@link InternalTopics.TopicStream}.
 *
 */
final class TopicStreamProxy
        extends StreamProxyImpl {

    /**
     * The delegate stream.
     */
    private final InternalTopics.TopicStream theStream;

    /**
     * Create a proxy.
     *
     * @param stream The delegate stream
     */
    TopicStreamProxy(InternalTopics.TopicStream stream) {
        this.theStream = stream;
    }

    @Override
    protected Topics.SubscriberStream getStream() {
        return theStream;
    }

    void onValue(
            final String path,
            final TopicSpecification specification,
            final IBytes value) {

        // The bytes reach the stream as the entry passes them, with no data type conversion here.
        assertNotClosed();

        try {
            theStream.onValue(path, specification, value);
        } catch (Exception e) {
            logStreamException(e);
        }
    }

    void onDelta(
            final String topicPath,
            TopicSpecification specification,
            IBytes delta) {

        assertNotClosed();

        try {
            // The delta passed here is the separate ArrayIBytes that the entry builds for each
            // proxy.
            theStream.onDelta(topicPath, specification, delta);
        } catch (Exception e) {
            logStreamException(e);
        }
    }
}
