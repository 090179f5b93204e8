/*
 * Base class for proxies that wrap a subscriber stream supplied by the subclass through getStream.
 * It forwards subscription and unsubscription callbacks and catches and logs any exception the
 * wrapped stream throws, so the exception does not reach the caller. onError closes the proxy for
 * good, and after that any further onSubscription, onUnsubscription or onError call throws
 * IllegalStateException. Equality and hashing depend on the concrete proxy class and the wrapped
 * stream.
 */
package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.logs.i18n.I18nLogger;

import org.slf4j.Logger;

/**
 * Stream proxy implementation.
 *
 *
 */
/* package */ abstract class StreamProxyImpl implements StreamProxy {

    private static final Logger LOG =
        I18nLogger.getLogger(StreamProxyImpl.class);

    /**
     * Only onError sets this, and nothing resets it.
     */
    private boolean closed;

    protected StreamProxyImpl() {
        this.closed = false;
    }

    @Override
    public final void onSubscription(
        String topicPath,
        TopicSpecification specification) {

        assertNotClosed();

        try {
            getStream().onSubscription(topicPath, specification);
        }
        catch (Exception e) {
            logStreamException(e);
        }
    }

    @Override
    public final void onUnsubscription(
        String topicPath,
        TopicSpecification specification,
        Topics.UnsubscribeReason reason) {

        assertNotClosed();

        try {
            getStream().onUnsubscription(topicPath, specification, reason);
        }
        catch (Exception e) {
            logStreamException(e);
        }
    }

    @Override
    public final boolean isClosed() {

        return this.closed;
    }

    @Override
    public final void onError(ErrorReason errorReason) {

        assertNotClosed();

        // The flag is set before the stream is called, so the proxy is closed even if the stream's
        // onError throws, and a second onError fails the closed check.
        this.closed = true;

        final Topics.SubscriberStream stream = getStream();
        try {
            stream.onError(errorReason);
        }
        catch (Exception e) {
            LOG.error("TOPICS_STREAM_EXCEPTION", stream, e);
        }
    }

    @Override
    public final boolean isProxyFor(Stream other) {

        final Topics.SubscriberStream stream = getStream();
        // An adapter is matched by the stream it delegates to, so a lookup with the stream the
        // caller registered still finds the proxy.
        if (stream instanceof ContentValueStreamAdapter) {
            return ((ContentValueStreamAdapter) stream).isProxyFor(other);
        }
        else {
            return stream.equals(other);
        }
    }

    protected abstract Topics.SubscriberStream getStream();

    protected final void logStreamException(Exception exception) {
        final Topics.SubscriberStream stream = getStream();
        LOG.error("TOPICS_STREAM_EXCEPTION", stream, exception);
    }

    protected final void assertNotClosed() {
        if (this.closed) {
            throw new IllegalStateException(this + " is closed");
        }
    }

    @Override
    public final int hashCode() {

        final Topics.SubscriberStream stream = getStream();
        // Mixing in the proxy class keeps the hash in line with equals, which also requires the
        // same class; two proxy classes wrapping the same stream are unequal and usually hash
        // differently.
        return stream.hashCode() * 17 + getClass().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means proxies of different subclasses
        // are never equal, even when they wrap the same stream.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StreamProxyImpl other = (StreamProxyImpl) obj;
        final Topics.SubscriberStream stream = getStream();
        return stream.equals(other.getStream());
    }

    @Override
    public final String toString() {

        return new StringBuilder(32)
                .append(getClass().getSimpleName())
                .append('[')
                .append(getStream())
                .append(']')
                .toString();
    }
}
