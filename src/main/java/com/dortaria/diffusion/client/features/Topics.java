package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.features.control.topics.views.TopicViews;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Topics feature.
 *
 * <P> This is the interface through which the topic tree can be read. It can be used to provide notifications on
 * changes to the topic tree and the content it holds.
 *
 */
public interface Topics extends TopicUpdate, TopicViews {

    /**
     * Register a stream to listen for values published to topics matching a
     * topic selector.
     *
     * @param <V> the value type expected for this topic by the callback
     * @param selector the topic selector that will match a set of topics
     * @param callbackValueClass the value type expected by the callback
     * @param stream callback to receive the values
     */
    <V> void addStream(TopicSelector selector, Class<? extends V> callbackValueClass, ValueStream<V> stream);

    /**
     * Register a fallback stream to listen for values published to a topic.
     *
     * <P>Fallback streams are only used when there is no matching topic stream available.
     *
     * @param <V> the value type expected for this fallback by the callback
     * @param callbackValueClass the value type expected by the callback
     * @param stream the callback which will receive values from topics for which there isn't a
     * specific value stream.
     */
    <V> void addFallbackStream(Class<? extends V> callbackValueClass, ValueStream<V> stream);

    /**
     * Register a stream to listen for values published to a topic.
     *
     * @param <V> the value type expected for this topic by the callback
     * @param path the topic which the stream will be attached
     * @param callbackValueClass the value type expected by the callback
     * @param stream callback to receive the values
     * @throws IllegalArgumentException if the path is invalid
     */
    <V> void addStream(String path, Class<? extends V> callbackValueClass, ValueStream<V> stream)
        throws IllegalArgumentException;

    /**
     * Register a stream to listen for timeseries events published to
     * timeseries topics matching a topic selector.
     *
     * @param <V> base (not timeseries) value type expected for this topic by
     * the callback
     * @param selector the topic selector that will match a set of topics
     * @param callbackValueClass the value type expected by the callback
     * @param stream callback to receive the values
     */
    <V> void addTimeSeriesStream(
        TopicSelector selector,
        Class<? extends V> callbackValueClass,
        ValueStream<TimeSeries.Event<V>> stream);

    /**
     * Register a stream to listen for timeseries events published to a
     * timeseries topic.
     *
     * @param <V> base (not timeseries) value type expected for this topic by
     * the callback
     * @param path the topic which the stream will be attached
     * @param callbackValueClass the value type expected by the callback
     * @param stream callback to receive the values
     * @throws IllegalArgumentException if the path is invalid
     */
    <V> void addTimeSeriesStream(
        String path,
        Class<? extends V> callbackValueClass,
        ValueStream<TimeSeries.Event<V>> stream)
        throws IllegalArgumentException;

    /**
     * Remove a previously registered stream.
     *
     * @param stream callback to remove
     */
    void removeStream(com.dortaria.diffusion.client.callbacks.Stream stream);

    /**
     * Subscribe to a topic selector.
     * @param selector the topic selector to subscribe to
     * @return a completion stage which completes when the subscribe was accepted,
     * or completes exceptionally if it is not accepted.
     */
    CompletableFuture<?> subscribe(TopicSelector selector);

    /**
     * Subscribe to a topic selector.
     * @param selector the topic selector to subscribe to
     * @param callback the callback which will be notified of the completed status.
     */
    void subscribe(TopicSelector selector, CompletionCallback callback);

    /**
     * Subscribe to a topic selector.
     * @param selector the topic selector to subscribe to
     * @param context the context for the callback
     * @param callback the callback which will be notified of the completed status.
     */
    <C> void subscribe(
        TopicSelector selector, C context, CompletionContextCallback<C> callback);


    /**
     * Subscribe to a topic selector.
     * @param selector the topic selector path, may contain wildcards
     * @return a completion stage which completes when the subscribe was accepted,
     * or completes exceptionally if it is not accepted.
     */
    CompletableFuture<?> subscribe(String selector);

    /**
     * Subscribe to a topic selector.
     * @param selector the topic selector to subscribe to
     * @param callback the callback which will be notified of the completed status.
     * @throws IllegalArgumentException if the selector is not a valid topic selector
     */
    void subscribe(String selector, CompletionCallback callback)
        throws IllegalArgumentException;

    /**
     * Subscribe to a topic selector.
     * @param selector the topic selector to subscribe to
     * @param context the context for the callback
     * @param callback the callback which will be notified of the completed status.
     * @throws IllegalArgumentException if the selector is not a valid topic selector
     */
    <C> void subscribe(
        String selector, C context, CompletionContextCallback<C> callback)
        throws IllegalArgumentException;

    /**
     * Unsubscribe from a topic selector.
     * @param selector the topic selector to unsubscribe from
     * @return a completion stage which completes when the unsubscribe was accepted,
     * or completes exceptionally if it is not accepted.
     */
    CompletableFuture<?> unsubscribe(TopicSelector selector);


    /**
     * Unsubscribe from a topic selector.
     * @param selector the topic selector to unsubscribe from
     * @param callback the callback which will be notified of the completed status.
     */
    void unsubscribe(TopicSelector selector, CompletionCallback callback);

    /**
     * Unsubscribe from a topic selector.
     * @param selector the topic selector to unsubscribe from
     * @param context the context for the callback
     * @param callback the callback which will be notified of the completed status.
     */
    <C> void unsubscribe(
        TopicSelector selector, C context, CompletionContextCallback<C> callback);

    /**
     * Unsubscribe from a topic selector.
     * @param selector the topic selector path, may contain wildcards
     * @return a completion stage which completes when the unsubscribe was accepted,
     * or completes exceptionally if it is not accepted.
     */
    CompletableFuture<?> unsubscribe(String selector);


    /**
     * Unsubscribe from a topic selector.
     * @param selector the topic selector path, may contain wildcards
     * @param callback the callback which will be notified of the completed status.
     * @throws IllegalArgumentException if the selector is not a valid topic selector
     */
    void unsubscribe(String selector, CompletionCallback callback)
        throws IllegalArgumentException;

    /**
     * Unsubscribe from a topic selector.
     * @param selector the topic selector path, may contain wildcards
     * @param context the context for the callback
     * @param callback the callback which will be notified of the completed status.
     * @throws IllegalArgumentException if the selector is not a valid topic selector
     */
    <C> void unsubscribe(
        String selector, C context, CompletionContextCallback<C> callback)
        throws IllegalArgumentException;

    /**
     * Fetch all topics matching the topic selector.
     *
     * @param selector the topic selector
     * @param stream the stream which will receive the replies
     */
    @Deprecated
    void fetch(TopicSelector selector, FetchStream stream);

    /**
     * Fetch all topics matching the topic selector.
     *
     * @param <C> the type of the context
     * @param selector the topic selector
     * @param context the context for the callback
     * @param stream the stream which will receive the replies
     */
    @Deprecated
    <C> void fetch(TopicSelector selector, C context, FetchContextStream<C> stream);

    /**
     * A request for a {@link FetchResult}.
     * @return a builder to specify the details for the request.
     */
    FetchRequest<Void> fetchRequest();

    /**
     * Fetch the topic details for the topic.
     *
     * @param topicPath the topic path to fetch details for
     * @param level the level of details required
     * @param callback the callback which will receive the results
     */
    @Deprecated
    void getTopicDetails(
        String topicPath,
        TopicDetails.Level level,
        TopicDetailsCallback callback);

    /**
     * Fetch the topic details for the topic.
     *
     * @param <C> the type of the context
     * @param topicPath the topic path to fetch details for
     * @param level the level of details required
     * @param context the context for the callback
     * @param callback the callback which will receive the results
     */
    @Deprecated
    <C> void getTopicDetails(
        String topicPath,
        TopicDetails.Level level,
        C context,
        TopicDetailsContextCallback<C> callback);

    /**
     * Fetch all topics matching the path.
     *
     * @param path the path, which may be a fully qualified topic path or a topic selector
     * @param stream the stream which will receive the replies
     * @throws IllegalArgumentException if the path is invalid
     */
    @Deprecated
    void fetch(String path, FetchStream stream) throws IllegalArgumentException;

    /**
     * Fetch all topics matching the path.
     *
     * @param <C> the type of the context
     * @param path the path, which may be a fully qualified topic path or a topic selector
     * @param context the context for the callback
     * @param stream the stream which will receive the replies
     */
    @Deprecated
    <C> void fetch(String path, C context, FetchContextStream<C> stream);

    /**
     * Callback for results from fetch operations.
     *
     * <P>When making multiple fetch requests on the same session using this callback interface, check the path
     * before assuming that {@link #onFetchReply(String, Content) } corresponds to the expected request.
     */
    @Deprecated
    interface FetchStream extends Stream {

        /**
         * Handle the fetch content.
         *
         * @param topicPath the topic
         * @param content the fetched content
         */
        void onFetchReply(String topicPath, Content content);

        /**
         * Default dummy implementation of {@link FetchStream}.
         */
        abstract class Default
            extends Stream.Default
            implements FetchStream {
        }
    }

    /**
     * Callback for results from fetch operations.
     *
     * <P>When making multiple fetch requests on the same session using this callback interface, check the path
     * before assuming that {@link #onFetchReply(Object, String, Content) } corresponds to the expected request.
     *
     * @param <C> the type of the context
     */
    @Deprecated
    interface FetchContextStream<C> extends ContextStream<C> {

        /**
         * Handle the fetch content.
         *
         * @param context the context supplied to the fetch call
         * @param topicPath the topic
         * @param content the fetched content
         */
        void onFetchReply(C context, String topicPath, Content content);

        /**
         * Default dummy implementation of {@link FetchContextStream}.
         * @param <C> the type of the context
         */
        abstract class Default<C>
            extends ContextStream.Default<C>
            implements FetchContextStream<C> {
        }
    }

    /**
     * Callback for results from getTopicDetails operations.
     */
    @Deprecated
    interface TopicDetailsCallback extends Callback {

        /**
         * Callback for when the topic details return a result.
         * @param topicPath the path to the topic
         * @param details the details for the topic
         */
        void onTopicDetails(String topicPath, com.dortaria.diffusion.client.topics.details.TopicDetails details);

        /**
         * Callback for when no details exist for the topic.
         * @param topicPath the path to the topic
         */
        void onTopicUnknown(String topicPath);

        /**
         * Default dummy implementation of {@link TopicDetailsCallback}.
         */
        class Default extends Callback.Default implements TopicDetailsCallback {

            /**
             * Topic details arrive at info level, unlike the debug-level stream defaults, so they
             * show up under default logging.
             */
            private static final Logger LOG = LoggerFactory.getLogger(TopicDetailsCallback.Default.class);

            @Override
            public void onTopicDetails(
                final String topicPath,
                final com.dortaria.diffusion.client.topics.details.TopicDetails details) {

                // The details object is logged through its toString.
                LOG.info("{} - Topic Details received for {} : {}", this, topicPath, details);

            }

            /**
             * An unknown topic is reported at warn level, so a lookup for a missing path is
             * visible without debug logging.
             */
            @Override
            public void onTopicUnknown(final String topicPath) {
                // No exception is raised for an unknown topic. The request simply ends with this
                // warning.
                LOG.warn("{} - Topic Details requested for {} but topic not known", this, topicPath);

            }
        }
    }

    /**
     * Callback for results from getTopicDetails operations.
     *
     * @param <C> the type of the context
     */
    @Deprecated
    interface TopicDetailsContextCallback<C> extends ContextCallback<C> {

        /**
         * Callback for when the topic details return a result.
         * @param context the context supplied to the fetch call
         * @param topicPath the path to the topic
         * @param details the details for the topic
         */
        void onTopicDetails(
            C context,
            String topicPath,
            com.dortaria.diffusion.client.topics.details.TopicDetails details);

        /**
         * Callback for when no details exist for the topic.
         * @param context the context supplied to the fetch call
         * @param topicPath the path to the topic
         */
        void onTopicUnknown(C context, String topicPath);

        /**
         * Default dummy implementation of {@link TopicDetailsContextCallback}.
         * @param <C> the type of the context
         */
        class Default<C> extends ContextCallback.Default<C> implements TopicDetailsContextCallback<C> {

            /**
             * This is the context variant of the details default and uses the same log levels as
             * the plain one.
             */
            private static final Logger LOG = LoggerFactory.getLogger(TopicDetailsContextCallback.Default.class);

            @Override
            public void onTopicDetails(C context,
                final String topicPath,
                final com.dortaria.diffusion.client.topics.details.TopicDetails details) {

                // The context goes last in the message so the line matches the plain variant's
                // format.
                LOG.info("{} - Topic Details received for {} : {}, context={}", this, topicPath, details, context);

            }

            /**
             * An unknown topic is again a warning, not an error.
             */
            @Override
            public void onTopicUnknown(C context, final String topicPath) {
                // The context is appended so the warning can be tied to the request that caused
                // it.
                LOG.warn(
                    "{} - Topic Details requested for {} but topic not known, context={}", this, topicPath, context);
            }
        }
    }

    /**
     * Callback for results from subscribe operations.
     */
    interface SubscriberStream extends com.dortaria.diffusion.client.callbacks.Stream {

        /**
         * Handle the topic subscription notification.
         *
         * @param topicPath the topic path
         * @param specification the details of the subscribed topic
         */
        void onSubscription(String topicPath, TopicSpecification specification);

        /**
         * Handle the topic unsubscription notification.
         *
         * @param topicPath the topic path
         * @param specification the details of the unsubscribed topic
         * @param reason the reason for the unsubscription
         */
        void onUnsubscription(String topicPath, TopicSpecification specification, UnsubscribeReason reason);

        /**
         * Default dummy implementation of {@link SubscriberStream}.
         */
        abstract class Default
            extends com.dortaria.diffusion.client.callbacks.Stream.Default
            implements SubscriberStream {

            /**
             * Subscription events are logged at debug level only. A subclass must override them to
             * react.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SubscriberStream.Default.class);

            /**
             * The specification is logged on subscription but not on unsubscription.
             */
            @Override
            public void onSubscription(final String topicPath, final TopicSpecification spec) {
                LOG.debug("{} - Topic {} subscribed : {}", this, topicPath, spec);
            }

            /**
             * The specification is still passed here but is not included in the log line.
             */
            @Override
            public void onUnsubscription(
                final String topicPath,
                final TopicSpecification spec,
                final UnsubscribeReason reason) {

                // Only the reason is logged, which is enough to tell a requested unsubscription
                // from a removal or an authorization loss.
                LOG.debug("{} - Topic {} unsubscribed : {}", this, topicPath, reason);
            }
        }
    }

    /**
     * Stream receiving the values of subscribed topics.
     *
     * @param <V> the value type
     */
    interface ValueStream<V> extends SubscriberStream {

        /**
         * Handle a topic value.
         *
         * @param topicPath the topic
         * @param specification the specification for the topic
         * @param newValue the new topic value
         * @param oldValue the previous topic value
         */
        void onValue(String topicPath, TopicSpecification specification, V newValue, V oldValue);

        /**
         * Default dummy implementation of {@link ValueStream}.
         */
        class Default<V> extends SubscriberStream.Default implements ValueStream<V> {

            /**
             * ValueStream.Default extends SubscriberStream.Default, so subscription events keep
             * that class's logging.
             */
            private static final Logger LOG = LoggerFactory.getLogger(ValueStream.Default.class);

            /**
             * The old value may be absent for the first value after subscribing. It is logged as
             * it stands.
             */
            @Override
            public void onValue(
                final String topicPath,
                final TopicSpecification specification,
                final V newValue, final V oldValue) {

                // The new and old values are logged side by side, new first.
                LOG.debug("{} - Value received for topic {} : {} {}", this, topicPath, newValue, oldValue);
            }
        }
    }

    /**
     * Callback for complete subscribe/unsubscribe operations.
     */
    interface CompletionCallback extends Callback {

        /**
         * Notification that the operation has completed.
         */
        void onComplete();

        /**
         * Default dummy implementation of {@link CompletionCallback}.
         */
        class Default extends Callback.Default implements CompletionCallback {

            /**
             * Subscribe and unsubscribe share this callback, so the log line cannot tell the two
             * apart.
             */
            private static final Logger LOG = LoggerFactory.getLogger(CompletionCallback.Default.class);

            /**
             * This is called when the server accepts the operation.
             */
            @Override
            public void onComplete() {
                // There is no operation detail to log beyond completion.
                LOG.debug("{} - Completed subscribe/unsubscribe", this);
            }
        }
    }

    /**
     * Callback for complete subscribe/unsubscribe operations.
     *
     * @param <C> the type of the context
     */
    interface CompletionContextCallback<C> extends ContextCallback<C> {

        /**
         * Notification that the operation has completed.
         *
         * @param context the context supplied to the operation.
         */
        void onComplete(C context);

        /**
         * Default dummy implementation of {@link CompletionContextCallback}.
         * @param <C> the type of the context
         */
        class Default<C> extends ContextCallback.Default<C> implements CompletionContextCallback<C> {

            /**
             * This is the context variant, and the context can be used to tell which subscribe or
             * unsubscribe finished.
             */
            private static final Logger LOG = LoggerFactory.getLogger(CompletionContextCallback.Default.class);

            /**
             * The context passed here is the one given to subscribe or unsubscribe.
             */
            @Override
            public void onComplete(C context) {
                // The context is logged so that concurrent operations can be told apart.
                LOG.debug("{} - Completed subscribe/unsubscribe, context={}", this, context);
            }
        }
    }

    /**
     * The reason for an unsubscription event.
     */
    enum UnsubscribeReason {
        /**
         * the subscriber requested an unsubscribe from the topic.
         */
        REQUESTED,

        /**
         * the topic has been controlled by another connection.
         */
        CONTROL,

        /**
         * the topic has been removed.
         */
        REMOVAL,

        /**
         * the subscriber no longer has access to the topic.
         */
        AUTHORIZATION,

        /**
         * the subscriber session subscription has been refreshed.
         */
        SUBSCRIPTION_REFRESH,

        /**
         * the topic's stream type has changed.
         */
        STREAM_CHANGE,

        /**
         * the unsubscribe reason is unknown.
         */
        UNKNOWN_UNSUBSCRIBE_REASON,

        /**
         * the messages to the subscriber queued on the server were discarded due to back pressure.
         */
        BACK_PRESSURE
    }

    /**
     * Eg. {@code topics.fetchRequest().withValues(String.class).first(10).topicTypes(EnumSet.of(TopicType.STRING))
     * .from("primary/secondary").to("primary/secondary/tertiary").fetch("primary//")}
     */
    interface FetchRequest<V> {

        /** All topic types. */
        Set<TopicType> ALL_TYPES =
            Collections.unmodifiableSet(
                EnumSet.of(TopicType.JSON, TopicType.BINARY, TopicType.RECORD_V2, TopicType.DOUBLE,
                    TopicType.INT64, TopicType.STRING, TopicType.TIME_SERIES));

        /**
         * @param types the types of topic to include in the result.
         * @return a new request with these types.
         */
        FetchRequest<V> topicTypes(Set<TopicType> types);

        /**
         * @return a new request for topic properties.
         */
        FetchRequest<V> withProperties();

        /**
         * @param <T> The value of the topic.
         * @param valueType The type of the content to include as the {@link FetchResult.TopicResult#value()}.
         * @return a new request including the content.
         */
        <T> FetchRequest<T> withValues(Class<? extends T> valueType);

        /**
         * @param count the number of topics first from the starting point.
         * @return a new request.
         */
        FetchRequest<V> first(int count);

        /**
         * @param count the number of topics last from the end point.
         * @return a new request.
         */
        FetchRequest<V> last(int count);

        /**
         * @param size the maximum size of the result
         * @return a new request.
         */
        FetchRequest<V> maximumResultSize(int size);

        /**
         * @param path the path to start from (inclusive).
         * @return a new request
         */
        FetchRequest<V> from(String path);

        /**
         * @param path the path to start from (not inclusive).
         * @return a new request
         */
        FetchRequest<V> after(String path);

        /**
         * @param path the path to return to (inclusive)
         * @return a new request
         */
        FetchRequest<V> to(String path);

        /**
         * @param path the path to return to (not inclusive)
         * @return a new request
         */
        FetchRequest<V> before(String path);

        /**
         * Fetch the selected topics.
         *
         * @param selector the topic selector
         * @return a completion stage which completes with the {@link FetchResult}, or exceptionally
         *         for an error.
         */
        CompletableFuture<FetchResult<V>> fetch(TopicSelector selector);

        /**
         * Fetch all topics matching the path.
         *
         * @param path the path or selector
         * @return a completion stage which completes with the {@link FetchResult}, or exceptionally
         *         for an error.
         * @see #fetch(TopicSelector)
         */
        CompletableFuture<FetchResult<V>> fetch(String path);
    }

    /**
     * The result of a fetch operation.
     * <P>
     * {@link #hasMore()} indicates if there are further results to be fetched.
     */
    interface FetchResult<V> {

        /**
         * @return the topics within this result
         */
        List<TopicResult<V>> results();

        /**
         * @return {@code true} if there are more results to be fetched, {@code false} otherwise.
         */
        boolean hasMore();

        /**
         * @return {@code true} if there are no results for this request, {@code false} otherwise.
         */
        boolean isEmpty();

        /**
         * @return the number of returned results
         */
        int size();

        /**
         * The result of one topic.
         */
        interface TopicResult<V> {

            /**
             * @return the path of the topic
             */
            String path();

            /**
             * @return the specification of the topic
             */
            TopicSpecification specification();

            /**
             * @return the content of the topic
             */
            V value();

            /**
             * @return the type of the topic
             */
            TopicType type();
        }
    }
}
