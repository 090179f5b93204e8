package com.dortaria.diffusion.client.features.control.topics;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.features.TopicTreeHandler;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.types.ErrorReport;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The client subscription control feature.
 */
public interface SubscriptionControl extends Feature {

    /**
     * Subscribe the session to the specified topic on the specified remote
     * session.
     *
     * @param sessionId the session identity to subscribe against
     * @param topic the topic to subscribe to
     * @return a future that completes when the subscription request is complete.
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    CompletableFuture<?> subscribe(SessionId sessionId, String topic)
        throws IllegalArgumentException;

    /**
     * Subscribe the session to the specified topic on the specified remote
     * session with the given callback.
     *
     * @param sessionId the session identity to subscribe against
     * @param topic the topic to subscribe to
     * @param callback to be notified of the response to the subscription
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    void subscribe(SessionId sessionId, String topic, SubscriptionCallback callback)
        throws IllegalArgumentException;

    /**
     * Subscribe the session to the specified topic on the specified remote
     * session with the given callback.
     *
     * @param sessionId the session identity to subscribe against
     * @param topic the topic to subscribe to
     * @param context context information
     * @param callback the callback to notify when the subscription is complete
     * @param <C> the context type
     *
     * @throws IllegalArgumentException if an argument is invalid
     */

    <C> void subscribe(SessionId sessionId, String topic, C context, SubscriptionContextCallback<C> callback)
        throws IllegalArgumentException;

    /**
     * Subscribe the session to the specified topic selector on the specified
     * remote session.
     *
     * @param sessionId the session identity to subscribe to
     * @param topic the topic selector
     * @return a future that completes when the subscription request is complete.
     */
    CompletableFuture<?> subscribe(SessionId sessionId, TopicSelector topic);

    /**
     * Subscribe the session to the specified topic selector on the specified
     * remote session with the given callback.
     *
     * @param sessionId the session identity to subscribe to
     * @param topic the topic selector
     * @param callback to be notified of the response to the subscription
     */
    void subscribe(SessionId sessionId, TopicSelector topic, SubscriptionCallback callback);

    /**
     * Subscribe the session to the specified topic selector on the specified
     * remote session with the given callback.
     *
     * @param sessionId the session identity to subscribe to
     * @param topic the topic selector
     * @param context context information
     * @param callback the callback to notify when the subscription is complete
     * @param <C> the context type
     */
    <C> void subscribe(SessionId sessionId, TopicSelector topic, C context, SubscriptionContextCallback<C> callback);

    /**
     * Subscribe to a topic selector on all sessions selected by the session filter.
     *
     * @param filter the session filter to find sessions to subscribe on
     * @param topicSelector the topic to subscribe
     *
     * @return a future result with the number of sessions selected
     * @throws IllegalArgumentException if an argument is invalid
     */
    CompletableFuture<SubscriptionByFilterResult> subscribeByFilter(String filter, String topicSelector) throws IllegalArgumentException ;

    /**
     * Subscribe to a topic selector on all sessions selected by the session
     * filter.
     *
     * @param filter the session filter to find sessions to subscribe on
     * @param topicSelector the topic to subscribe
     * @return a future result with the number of sessions selected
     */
    CompletableFuture<SubscriptionByFilterResult> subscribeByFilter(String filter, TopicSelector topicSelector);

    /**
     * Subscribe to a topic selector on all sessions selected by the session
     * filter, with callback.
     *
     * @param filter the session filter to find sessions to subscribe on
     * @param topicSelector the topic to subscribe
     * @param callback to be notified of the response to the subscription
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    void subscribeByFilter(String filter, String topicSelector, SubscriptionByFilterCallback callback) throws IllegalArgumentException ;

    /**
     * Subscribe to a topic selector on all sessions selected by the session
     * filter, with callback.
     *
     * @param filter the session filter to find sessions to subscribe on
     * @param topicSelector the topic to subscribe
     * @param callback to be notified of the response to the subscription
     */
    void subscribeByFilter(String filter, TopicSelector topicSelector, SubscriptionByFilterCallback callback);

    /**
     * Subscribe to a topic selector on all sessions selected by the session
     * filter, with context.
     *
     * @param filter the session filter to find sessions to subscribe on
     * @param topicSelector the topic to subscribe
     * @param context context information
     * @param callback to be notified of the response to the subscription
     * @param <C> the context type
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    <C> void subscribeByFilter(String filter, String topicSelector, C context, SubscriptionByFilterContextCallback<C> callback) throws IllegalArgumentException ;

    /**
     * Subscribe to a topic selector on all sessions selected by the session
     * filter, with context.
     *
     * @param filter the session filter to find sessions
     * @param topicSelector the topic to subscribe
     * @param callback  to be notified of the response to the subscription
     * @param context context information
     * @param <C> the context type
     */
    <C> void subscribeByFilter(String filter, TopicSelector topicSelector, C context, SubscriptionByFilterContextCallback<C> callback);

    /**
     * Unsubscribe from topic selector on the specified remote session.
     *
     * @param sessionId the session identity to unsubscribe the topic selector from
     * @param topicSelector  the topic selector
     * @return a future that completes when the unsubscription request is complete.
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    CompletableFuture<?> unsubscribe(SessionId sessionId, String topicSelector) throws IllegalArgumentException;

    /**
     * Unsubscribe from topic selector on the specified remote session.
     *
     * @param sessionId the session identity to unsubscribe the topic selector from
     * @param topicSelector  the topic selector
     * @param callback  to be notified of the response to the unsubscription
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    void unsubscribe(SessionId sessionId, String topicSelector, SubscriptionCallback callback) throws IllegalArgumentException;

    /**
     * Unsubscribe from topic selector on the specified remote session.
     *
     * @param sessionId the session identity to unsubscribe the topic selector from
     * @param topicSelector  the topic selector
     * @param context context information
     * @param callback  to be notified of the response to the unsubscription
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    <C> void unsubscribe(SessionId sessionId, String topicSelector, C context, SubscriptionContextCallback<C> callback) throws IllegalArgumentException;

    /**
     * Unsubscribe from topic selector on the specified remote session.
     *
     * @param sessionId the session identity to unsubscribe the topic selector from
     * @param topicSelector  the topic selector
     * @return a future that completes when the unsubscription request is complete.
     */
    CompletableFuture<?> unsubscribe(SessionId sessionId, TopicSelector topicSelector);

    /**
     * Unsubscribe from topic selector on the specified remote session.
     *
     * @param sessionId the session identity to unsubscribe the topic selector from
     * @param topicSelector  the topic selector
     * @param callback  to be notified of the response to the unsubscription
     */
    void unsubscribe(SessionId sessionId, TopicSelector topicSelector, SubscriptionCallback callback);

    /**
     * Unsubscribe from topic selector on the specified remote session.
     *
     * @param sessionId the session identity to unsubscribe the topic selector from
     * @param topicSelector  the topic selector
     * @param context context information
     * @param callback  to be notified of the response to the unsubscription
     */
    <C> void unsubscribe(SessionId sessionId, TopicSelector topicSelector, C context, SubscriptionContextCallback<C> callback);

    /**
     * Unsubscribe from topic selector on sessions selected by the filter.
     *
     * @param filter the session filter to select sessions with to unsubscribe against
     * @param topicSelector  the topic selector
     * @return a future result with the number of sessions selected
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    CompletableFuture<SubscriptionByFilterResult> unsubscribeByFilter(String filter, String topicSelector) throws IllegalArgumentException;

    /**
     * Unsubscribe from topic selector on sessions selected by the filter.
     *
     * @param filter the session filter to select sessions with to unsubscribe against
     * @param topicSelector  the topic selector
     * @param callback  to be notified of the response to the unsubscription
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    void unsubscribeByFilter(String filter, String topicSelector, SubscriptionByFilterCallback callback) throws IllegalArgumentException;

    /**
     * Unsubscribe from topic selector on sessions selected by the filter.
     *
     * @param filter the session filter to select sessions with to unsubscribe against
     * @param topicSelector  the topic selector
     * @param callback  to be notified of the response to the unsubscription
     * @param context context information
     *
     * @throws IllegalArgumentException if an argument is invalid
     */
    <C> void unsubscribeByFilter(String filter, String topicSelector, C context, SubscriptionByFilterContextCallback<C> callback) throws IllegalArgumentException;

    /**
     * Unsubscribe from topic selector on sessions selected by the filter.
     *
     * @param filter the session filter to select sessions with to unsubscribe against
     * @param topicSelector  the topic selector
     * @return a future result with the number of sessions selected
     */
    CompletableFuture<SubscriptionByFilterResult> unsubscribeByFilter(String filter, TopicSelector topicSelector);

    /**
     * Unsubscribe from topic selector on sessions selected by the filter.
     *
     * @param filter the session filter to select sessions with to unsubscribe against
     * @param topicSelector  the topic selector
     * @param callback  to be notified of the response to the unsubscription
     */
    void unsubscribeByFilter(String filter, TopicSelector topicSelector, SubscriptionByFilterCallback callback);

    /**
     * Unsubscribe from topic selector on sessions selected by the filter.
     *
     * @param filter the session filter to select sessions with to unsubscribe against
     * @param topicSelector  the topic selector
     * @param callback  to be notified of the response to the unsubscription
     * @param context context data
     */
    <C> void unsubscribeByFilter(String filter, TopicSelector topicSelector, C context, SubscriptionByFilterContextCallback<C> callback);


    /**
     * Add a routing subscription handler to handle routing requests
     * if a client session wants to subscribe to a topic under the given path.
     *
     * @param path    the subscription path to handle
     * @param handler the handler to be registered
     * @return a future that completes with the registration of the handler
     * @see SubscriptionControl#subscribe(SessionId, TopicSelector)
     */
    CompletableFuture<Registration> addRoutingSubscriptionHandler(String path, RoutingSubscriptionRequest.RoutingHandler handler);

    /**
     * Add a routing subscriptions handler to handle routing requests
     * by client session topic subscription requests for topics
     * which fall beneath the given path.
     *
     * @param path    the subscription path to handle
     * @param handler the handler to be registered
     * @see SubscriptionControl#subscribe(SessionId, TopicSelector)
     */
    void addRoutingSubscriptionHandler(String path, RoutingSubscriptionRequest.Handler handler);

    /**
     * The subscription result indicating the number of sessions selected by the session filter.
     */
    interface SubscriptionByFilterResult {
        /**
         * The number of sessions selected.
         *
         * @return the number selected
         */
        int numberSelected();
    }

    /**
     * The subscription request provides the means to defer or route a given
     * subscription request.
     */
    interface RoutingSubscriptionRequest {
        /**
         * Request to defer routing.
         *
         * @return a future
         */
        CompletableFuture<?> defer();

        /**
         * Route the request to the supplied path.
         *
         * @param topicPath the path (topic name) to which the request must be routed
         * @return a future completed when the routing is complete
         */
        CompletableFuture<?> route(String topicPath);

        /**
         * Route the request to the supplied path.
         *
         * @param topicPath the path (topic name) to which the request must be routed
         * @param callback callback to be called upon request completion
         */
        void route(String topicPath, SubscriptionCallback callback);

        /**
         * Route the request to the supplied path with a context.
         *
         * @param topicPath the path (topic name) to which the request must be routed
         * @param <C> the type of the context
         * @param callback callback to be notified of the response
         * @param context context info associated with the selected route
         */
        <C> void route(String topicPath, C context, SubscriptionContextCallback<C> callback);

        /**
         * Get the registered topic path.
         *
         * @return the topic path that the subscription was made against
         */
        String getTopicPath();

        /**
         * The session that made the subscription.
         *
         * @return the session id
         */
        SessionId getSessionId();

        /**
         * Interface for handling subscription requests.
         */
        interface Handler extends TopicTreeHandler {
            /**
             * Handle a subscription request.
             *
             * @param request the subscription request
             */
            void onSubscriptionRequest(RoutingSubscriptionRequest request);

            /**
             * The default implementation for handling subscriptions.
             */
            abstract class Default extends TopicTreeHandler.Default implements Handler {
            }
        }

        /**
         * Stream to handle the routing subscription request.
         */
        interface RoutingHandler extends Stream {
            /**
             * Handle a subscription request.
             *
             * @param request the subscription request
             */
            void onSubscriptionRequest(RoutingSubscriptionRequest request);

            /**
             * The default implementation for handling subscriptions.
             */
            abstract class Default extends Stream.Default implements RoutingHandler {
            }
        }
    }

    /**
     * Callback notified when the subscription or unsubscription has been resolved.
     */
    interface SubscriptionCallback extends com.dortaria.diffusion.client.features.Callback {
        /**
         * Invoked once the subscription is complete.
         */
        void onComplete();

        /**
         * Default implementation for subscription.
         */
        class Default extends com.dortaria.diffusion.client.features.Callback.Default
                implements SubscriptionCallback {

            /**
             * The logger is named after this nested Default class, so subscription completions can
             * be filtered separately.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SubscriptionCallback.Default.class);

            /**
             * Callback for completed subscription.
             */
            @Override
            public void onComplete() {
                // Subscribe and unsubscribe share this callback, so one message covers both. It is
                // logged at debug only.
                LOG.debug("{} - Subscription/Unsubscription complete", this);
            }

        }
    }

    /**
     * Callback notified when the subscription or unsubscription has been resolved.
     *
     * @param <C> context type
     */
    interface SubscriptionContextCallback<C> extends com.dortaria.diffusion.client.features.ContextCallback<C> {
        /**
         * Invoked once the subscription is complete.
         */
        void onComplete(C context);

        /**
         * Default implementation for subscription.
         */
        class Default<C> extends com.dortaria.diffusion.client.features.ContextCallback.Default<C>
                implements SubscriptionContextCallback<C> {
            /**
             * The logger is named after this nested Default class, apart from the context-free
             * SubscriptionCallback.Default.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SubscriptionContextCallback.Default.class);

            /**
             * Callback for completed subscription.
             */
            @Override
            public void onComplete(C context) {
                // The context is rendered through its toString; a null context is logged as null.
                LOG.debug("{} - Subscription/Unsubscription complete, context={}", this, context);
            }

        }
    }

    /**
     * Callback notified when the subscription or unsubscription by filter has been resolved.
     */
    interface SubscriptionByFilterCallback extends Callback {
        /**
         * Invoked once the subscription or unsubscription by filter is complete.
         * @param selectedCount the number of sessions selected
         */
        void onComplete(int selectedCount);

        /**
         * Invoked in case of failure of the subscription or unsubscription by filter.
         * @param errorReports the rejection error reports that describe the rejection reason
         */
        void onRejected(Collection<ErrorReport> errorReports);

        /**
         * Default implementation for subscription or unsubscription by filter.
         */
        class Default extends Callback.Default implements SubscriptionByFilterCallback {

            /**
             * The logger is named after this nested Default class, so filter results can be tuned
             * apart from single-session callbacks.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SubscriptionByFilterCallback.Default.class);

            @Override
            public void onComplete(int selectedCount) {
                // selectedCount may be zero when the filter matched no sessions, which still
                // counts as completion here rather than rejection.
                LOG.debug("{} - Subscription/Unsubscription complete : {} sessions selected", this, selectedCount);
            }

            @Override
            public void onRejected(Collection<ErrorReport> errorReports) {
                // Rejection is logged at error level, while completion is logged at debug. The
                // error reports are rendered through the collection's toString.
                LOG.error("{} - Subscription/Unsubscription rejected : {}", this, errorReports);
            }
        }
    }

    /**
     * Callback notified when the subscription or unsubscription by filter has been resolved.
     *
     * @param <C> context type
     */
    interface SubscriptionByFilterContextCallback<C> extends ContextCallback<C> {
        /**
         * Invoked once the subscription or unsubscription by filter is complete.
         * @param context the context for the callback
         * @param selectedCount the number of sessions selected
         */
        void onComplete(C context, int selectedCount);

        /**
         * Invoked in case of failure of the subscription or unsubscription by filter.
         * @param context the context for the callback
         * @param errorReports the rejection error reports that describe the rejection reason
         */
        void onRejected(C context, Collection<ErrorReport> errorReports);

        /**
         * Default implementation for subscription or unsubscription by filter.
         */
        class Default<C> extends ContextCallback.Default<C> implements SubscriptionByFilterContextCallback<C> {

            /**
             * The logger is named after this nested Default class, apart from the context-free
             * SubscriptionByFilterCallback.Default.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SubscriptionByFilterContextCallback.Default.class);

            @Override
            public void onComplete(C context, int selectedCount) {
                // Same as the context-free form, with the context appended through its toString.
                LOG.debug("{} - Subscription/Unsubscription complete : {} sessions selected, Context={}", this, selectedCount, context);
            }

            @Override
            public void onRejected(C context, Collection<ErrorReport> errorReports) {
                // Logged at error level, like the context-free form, with the context appended so
                // the failed request can be identified.
                LOG.error("{} - Subscription/Unsubscription rejected : {}, Context={}", this, errorReports, context);
            }
        }
    }

}
