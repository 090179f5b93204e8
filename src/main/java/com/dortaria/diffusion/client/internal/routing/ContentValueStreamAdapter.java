package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.content.ContentImpl;
import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * {@link Topics.ValueStream} implementation that adapts the supplied
 * {@link Content} {@link Topics.ValueStream} so that events that use
 * {@link IBytes} values are
 * passed to the wrapped stream as {@link Content}.
 */
@Immutable
final class ContentValueStreamAdapter implements Topics.ValueStream<IBytes> {

    /**
     * The stream that receives every event; each callback is forwarded to it without change,
     * except that onValue converts the values.
     */
    private final Topics.ValueStream<Content> delegate;

    /**
     * Constructor.
     *
     * @param delegate the stream to supply the converted values.
     */
    ContentValueStreamAdapter(Topics.ValueStream<Content> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSubscription(
            String topicPath,
            TopicSpecification specification) {

        delegate.onSubscription(topicPath, specification);
    }

    @Override
    public void onUnsubscription(
            String topicPath,
            TopicSpecification specification,
            Topics.UnsubscribeReason reason) {

        delegate.onUnsubscription(topicPath, specification, reason);
    }

    @Override
    public void onClose() {

        delegate.onClose();
    }

    @Override
    public void onError(ErrorReason errorReason) {

        delegate.onError(errorReason);
    }

    @Override
    public void onValue(
            String topicPath,
            TopicSpecification specification,
            IBytes oldValue,
            IBytes newValue) {

        // Only the old value may be absent, so a null old value is passed on as null, while the
        // new value is always wrapped as a new ContentImpl.
        delegate.onValue(
                topicPath,
                specification,
                oldValue != null ? new ContentImpl(oldValue) : null,
                new ContentImpl(newValue));
    }

    /**
     * @param stream the stream to check
     * @return {@code true} if the delegate is a proxy for {@code stream}.
     */
    boolean isProxyFor(Stream stream) {

        // Equality is tested against the wrapped stream, so an adapter can be found and removed by
        // the Content stream that the caller originally registered.
        return stream.equals(delegate);
    }

}
