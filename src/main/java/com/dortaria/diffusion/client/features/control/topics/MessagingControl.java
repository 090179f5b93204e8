package com.dortaria.diffusion.client.features.control.topics;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.features.TopicTreeHandler;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.client.types.ReceiveContext;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.datatype.Bytes;

import java.util.Collection;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Messaging control feature.
 */
public interface MessagingControl extends Feature, SendOptions.Builder.Factory {

    /**
     * Add a request handler to respond to requests.
     *
     * @param path        the request path
     * @param topicPaths  additional paths
     * @param requestType expected request type
     * @param responseType expected response type
     * @param handler     the request handler
     * @param <T>         the request type
     * @param <R>         the response type
     * @return future result with the registration
     */
    <T, R> CompletableFuture<Registration> addRequestHandler(
            String path,
            Class<? extends T> requestType,
            Class<? super R> responseType,
            RequestHandler<T, R> handler,
            String... topicPaths);

    /**
     * Send a request to all sessions matching a filter.
     *
     * @param filter  the filter to select sessions with
     * @param requestPath  the request path to send the request
     * @param request  the request to send
     * @param requestClass the class of the request
     * @param responseClass the expected response class
     * @param callback   the request response callback
     * @param <T> the request type
     * @param <R> the response type
     * @return a future for the number of sessions selected
     */
    <T, R> CompletableFuture<Integer> sendRequestToFilter(String filter, String requestPath, T request, Class<T> requestClass, Class<R> responseClass, FilteredRequestCallback<? super R> callback);

    /**
     * Send a request to a single session. Returns a Completable Future of the response.
     *
     * @param sessionId  the session to send the request
     * @param path  the request path to send the request
     * @param request  the request to send
     * @param requestClass the class of the request
     * @param responseClass the expected response class
     * @param <T> the request type
     * @param <R> the response type
     * @return the response future
     */
    <T, R> CompletableFuture<R> sendRequest(SessionId sessionId, String path, T request, Class<T> requestClass, Class<R> responseClass);



    /**
     * Request handler stream.
     *
     * @param <T> the request type
     * @param <R> the response type
     */
    interface RequestHandler<T, R> extends Stream {
        /**
         * Handle a request.
         *
         * @param request  the request to handle
         * @param context the request context
         * @param responder the request responder
         */
        void onRequest(T request, RequestContext context, Responder<R> responder);

        /**
         * Requestor context.
         */
        interface RequestContext {

            /**
             * The session identity of the requester.
             *
             * @return the session id
             */
            SessionId getSessionId();

            /**
             * The message path.
             *
             * @return the path
             */
            String getPath();

            /**
             * The session properties.
             *
             * @return session properties
             */
            Map<String, String> getSessionProperties();
        }

        /**
         * Responder to a request.
         *
         * @param <R> the request response type.
         */
        interface Responder<R> {

            /**
             * Respond to request with an error.
             *
             * @param errorMessage the error message.
             */
            void reject(String errorMessage);

            /**
             * Respond to a request.
             *
             * @param response the response to send
             */
            void respond(R response);
        }
    }

    /**
     * Callback for responses to a request sent to a filter.
     */
    interface FilteredRequestCallback<R> extends Stream {
        /**
         * A response is received.
         *
         * @param sessionId the session ID
         * @param response the response received
         */
        void onResponse(SessionId sessionId, R response);

        /**
         * An error is received.
         *
         * @param sessionId the session ID
         * @param error the response error
         */
        void onResponseError(SessionId sessionId, Throwable error);

        /**
         * Default callback that only logs. Subclasses override the notifications they need; the
         * other Stream notifications come from Stream.Default.
         */
        class Default<R> extends Stream.Default implements FilteredRequestCallback<R> {

            private static final Logger LOG = LoggerFactory.getLogger(FilteredRequestCallback.Default.class);

            @Override
            public void onResponse(SessionId id, R response) {
                // Logged at debug only, so responses are not seen unless debug logging is on. The
                // response is rendered through its toString.
                LOG.debug("Response received: {} from session {}", response, id);
            }

            @Override
            public void onResponseError(SessionId id, Throwable error) {
                // The error follows the last placeholder argument, so SLF4J logs it as a throwable
                // with its stack trace rather than as a formatted value.
                LOG.warn("Error on response from session {}", id, error);
            }
        }
    }

    /**
     * Send a message to all sessions matching the filter.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content    message content
     * @param context    context data
     * @param callback   the send callback
     * @param <C> the context
     */
    @Deprecated
    <C> void sendToFilter(
        String filter,
        String path,
        Bytes content,
        C context,
        SendToFilterContextCallback<C> callback);

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       the path
     * @param content    the message content
     * @param options    send options
     * @param context    context data
     * @param callback   the send callback
     * @param <C> the context type
     */
    @Deprecated
    <C> void send(
        SessionId sessionId,
        String path,
        Bytes content,
        SendOptions options,
        C context,
        SendContextCallback<C> callback);

    /**
     * Send a message to all sessions matching the filter.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content    message content
     * @param options    send options
     * @param context    context data
     * @param callback   the send callback
     * @param <C> the context
     */
    @Deprecated
    <C> void sendToFilter(
        String filter,
        String path,
        Bytes content,
        SendOptions options,
        C context,
        SendToFilterContextCallback<C> callback);

    /**
     * Add a message handler stream.
     *
     * @param path      the path to register against
     * @param handler   the handler.
     * @param selectors the selectors
     * @return a future result with the associated {@link Registration}.
     */
    @Deprecated
    CompletableFuture<Registration> addMessageHandler(String path, MessageHandlerStream handler, String... selectors);

    /**
     * Add a message handler.
     *
     * @param path      the path to register against
     * @param handler   the handler.
     * @param selectors the selectors
     */
    @Deprecated
    void addMessageHandler(String path, MessageHandler handler, String... selectors);

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       The path
     * @param content    the message content
     *
     * @return a future that completes when the message is sent
     */
    @Deprecated
    CompletableFuture<?> send(SessionId sessionId, String path, CharSequence content) ;

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       The path
     * @param content    the message content
     *
     * @return a future that completes when the message is sent
     */
    @Deprecated
    CompletableFuture<?> send(SessionId sessionId, String path, Bytes content) ;

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       the path under which the message will be delivered
     * @param content    the message content
     * @param options    send options
     * @return a future that completes when the message is sent
     */
    @Deprecated
    CompletableFuture<?> send(SessionId sessionId, String path, Bytes content, SendOptions options);

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       the path under which the message will be delivered
     * @param content    the message content
     * @param options    send options
     * @param callback   the send callback
     */
    @Deprecated
    void send(SessionId sessionId, String path, Bytes content, SendOptions options, SendCallback callback);

    /**
     * Send a message to all sessions matching the filter. Returns a future completing with the number of messages sent.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content   message content
     *
     * @return a future of the number of messages sent
     */
    @Deprecated
    CompletableFuture<Integer> sendToFilter(
        String filter,
        String path,
        Bytes content
    );

    /**
     * Send a message to all sessions matching the filter. Returns a future completing with the number of messages sent.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content   message content
     *
     * @return a future of the number of messages sent
     */
    @Deprecated
    CompletableFuture<Integer> sendToFilter(
        String filter,
        String path,
        CharSequence content
    );

    /**
     * Send a message to all sessions matching the filter. Returns a future completing with the number of messages sent.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content   message content
     * @param options   send options
     *
     * @return a future of the number of messages sent
     */
    @Deprecated
    CompletableFuture<Integer> sendToFilter(
        String filter,
        String path,
        Bytes content,
        SendOptions options
    );

    /**
     * Send a message to all sessions matching the filter.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content   message content
     * @param callback  the send callback
     */
    @Deprecated
    void sendToFilter(
        String filter,
        String path,
        Bytes content,
        SendToFilterCallback callback);

    /**
     * Send a message to all sessions matching the filter.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content   message content
     * @param callback  the send callback
     */
    @Deprecated
    void sendToFilter(
        String filter,
        String path,
        CharSequence content,
        SendToFilterCallback callback);

    /**
     * Send a message to all sessions matching the filter.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content   message content
     * @param options   send options
     * @param callback  the send callback
     */
    @Deprecated
    void sendToFilter(
        String filter,
        String path,
        Bytes content,
        SendOptions options,
        SendToFilterCallback callback);

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       the path
     * @param content    the message content
     * @param context    context data
     * @param callback   the send callback
     * @param <C> the context type
     */
    @Deprecated
    <C> void send(
        SessionId sessionId,
        String path,
        Bytes content,
        C context,
        SendContextCallback<C> callback);

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       the path to send message to
     * @param content    the message content
     * @param callback   the send callback
     */
    @Deprecated
    void send(SessionId sessionId, String path, CharSequence content, SendCallback callback);

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       the path to send message to
     * @param content    the message content
     * @param context    context data
     * @param callback   the send callback
     * @param <C> the context type
     */
    @Deprecated
    <C> void send(
        SessionId sessionId,
        String path,
        CharSequence content,
        C context,
        SendContextCallback<C> callback);

    /**
     * Send a message to a single session.
     *
     * @param sessionId  the session to send the message to
     * @param path       the path to send the message to
     * @param content    the message content
     * @param callback   the send callback
     */
    @Deprecated
    void send(
        SessionId sessionId,
        String path,
        Bytes content,
        SendCallback callback);

    /**
     * Send a message to all sessions matching the filter.
     *
     * @param filter    the filter to select sessions with
     * @param path      the path to send the message
     * @param content   message content
     * @param context   context data
     * @param callback  the send callback
     * @param <C> the context type
     */
    @Deprecated
    <C> void sendToFilter(
        String filter,
        String path,
        CharSequence content,
        C context,
        SendToFilterContextCallback<C> callback);




    /**
     * Message handler stream registers a handler for messages received from the session.
     */
    @Deprecated
    interface MessageHandlerStream extends Stream {

        /**
         * Notification of a message received.
         *
         * @param sender  the originator of the message
         * @param path     the topic path
         * @param content  the message content
         * @param context  the receive context
         */
        void onMessage(
            SessionId sender,
            String path,
            Content content,
            ReceiveContext context);

        /**
         * The default implementation of a message handler stream.
         */
        abstract class Default extends Stream.Default implements MessageHandlerStream {
        }
    }

    /**
     * Message handler registers a handler for messages received from the session.
     */
    @Deprecated
    interface MessageHandler extends TopicTreeHandler {
        /**
         * Notification of a message received.
         *
         * @param sender  the originator of the message
         * @param path     the topic path
         * @param content  the message content
         * @param context  the receive context
         */
        void onMessage(SessionId sender, String path, Content content, ReceiveContext context);

        /**
         * The default implementation of a message handler.
         */
        abstract class Default extends TopicTreeHandler.Default implements MessageHandler {
        }

    }

    /**
     * The send callback.
     */
    @Deprecated
    interface SendCallback extends com.dortaria.diffusion.client.features.Callback {
        /**
         * Invoked once the send is complete.
         */
        void onComplete();

        /**
         * The default implementation, which logs completion.
         */
        class Default extends com.dortaria.diffusion.client.features.Callback.Default
                implements SendCallback {

            /**
             * The logger is named after this nested Default class, so its level can be set apart
             * from the other callbacks' loggers.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SendCallback.Default.class);

            /**
             * Callback for completed send.
             */
            @Override
            public void onComplete() {
                // The callback is identified in the log through its own toString.
                LOG.debug("{} - Send complete", this);
            }
        }
    }

    /**
     * The send callback with context.
     * @param <C> the context type
     */
    @Deprecated
    interface SendContextCallback<C> extends com.dortaria.diffusion.client.features.ContextCallback<C> {
        /**
         * Invoked once the send is complete.
         */
        void onComplete(C context);

        /**
         * The default implementation, which logs completion.
         */
        class Default<C> extends com.dortaria.diffusion.client.features.ContextCallback.Default<C>
                implements SendContextCallback<C> {

            /**
             * The logger is named after this nested Default class, apart from the context-free
             * SendCallback.Default.
             */
            private static final Logger LOG = LoggerFactory.getLogger(SendContextCallback.Default.class);

            /**
             * Callback for completed send.
             */
            @Override
            public void onComplete(C context) {
                // The context is logged through its toString, so the context type's toString
                // decides what appears in the log.
                LOG.debug("{} - Send complete, context={}", this, context);
            }
        }
    }

    /**
     * The send callback, used when sending to selected sessions.
     */
    @Deprecated
    interface SendToFilterCallback extends Callback {
        /**
         * Invoked once callback is complete.
         * @param count the number of successful sends
         */
        void onComplete(int count);

        /**
         * Invoked if sending to filter is rejected.
         * @param errors the errors
         */
        void onRejected(Collection<ErrorReport> errors);
    }

    /**
     * The send to filter callback with context.
     * @param <C> the context type
     */
    @Deprecated
    interface SendToFilterContextCallback<C> extends ContextCallback<C> {
        /**
         * Invoked once the send is complete.
         */
        void onComplete(C context, int count);

        /**
         * Invoked when request is rejected and provides details of the error.
         * @param context the context for the callback
         * @param errorReports the rejection error reports that describe the rejection reason
         */
        void onRejected(C context, Collection<ErrorReport> errorReports);
    }

}
