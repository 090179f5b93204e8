package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.types.ReceiveContext;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.datatype.Bytes;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides messaging features, which include sending messages and receiving
 * messages published asynchronously by the server.
 *
 */
@SuppressWarnings("deprecation")
public interface Messaging extends Feature, SendOptions.Builder.Factory {
    /**
     * Sends {@link Bytes} to a server message handler handler. If a client-side
     * message handler is registered at the same path, it is not invoked. Use
     * this method to send messages to server-side message handlers in the
     * publishing {@link ServerSession}, or in other, different sessions.
     * <P>
     * The returned {@link CompletableFuture} is completed on correct
     * transmission from a client to a Diffusion server. It is unlikely that they
     * will be delivered to the message handler because of an issue in the
     * server, for example, there is no message handler currently registered for
     * {@code path}. However, these are likely to be reported back in a
     * {@link SessionListener}.
     *
     * @param path The path to send the message.
     * @param content The message content.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     *
     * @return A {@link CompletableFuture} that is completed on correct
     *         transmission of this message to a Diffusion server.
     * @deprecated replaced by
     *             {@link #send(String, Bytes, SendOptions)}
     */
    @Deprecated
    public CompletableFuture<?> send(
        String path,
        Bytes content);


    /**
     * Sends a request to a server request handler and returns a
     * {@link CompletableFuture} for the response.
     *
     * @param request The request to send
     * @param responseType The type of the response
     * @param path The path to send the request to
     * @param requestType The type of the request
     * @param <T> The request type
     * @param <R> The response type
     *
     * @return A {@link CompletableFuture} for the response.
     */
    public <T, R> CompletableFuture<R> sendRequest(String path, T request, Class<T> requestType, Class<R> responseType);



    /**
     * Sends {@link Bytes} to a server message handler handler. If a client-side
     * message handler is registered at the same path, it is not invoked. Use
     * this method to send messages to server-side message handlers in the
     * publishing {@link ServerSession}, or in other, different sessions.
     * <P>
     * The returned {@link CompletableFuture} is completed on correct
     * transmission from a client to a Diffusion server. It is unlikely that they
     * will be delivered to the message handler because of an issue in the
     * server, for example, there is no message handler currently registered for
     * {@code path}. However, these are likely to be reported back in a
     * {@link SessionListener}.
     *
     * @param path The path to send the message.
     * @param content The message content.
     * @param options The send options.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     *
     * @return A {@link CompletableFuture} that is completed on correct
     *         transmission of this message to a Diffusion server.
     * @deprecated replaced by
     *             {@link #sendRequest(String, Object, Class, Class)}
     */
    @Deprecated
    public CompletableFuture<?> send(
        String path,
        Bytes content,
        SendOptions options);

    /**
     * Sends a {@link CharSequence} to a server message handler handler. If a
     * client-side message handler is registered at the same path, it is not
     * invoked. Use this method to send messages to server-side message handlers
     * in the publishing {@link ServerSession}, or in other, different sessions.
     * <P>
     * The returned {@link CompletableFuture} is completed on correct
     * transmission from a client to a Diffusion server. It is unlikely that they
     * will be delivered to the message handler because of an issue in the
     * server, for example, there is no message handler currently registered for
     * {@code path}. However, these are likely to be reported back in a
     * {@link SessionListener}.
     *
     * @param path The path to send the message.
     * @param content The message content.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     *
     * @return A {@link CompletableFuture} that is completed on correct
     *         transmission of this message to a Diffusion server.
     * @deprecated replaced by
     *             {@link #send(String, Bytes)}
     */
    @Deprecated
    public CompletableFuture<?> send(
        String path,
        CharSequence content);

    /**
     * Sends {@link Bytes} to a server message handler handler. If a client-side
     * message handler is registered at the same path, it is not invoked. Use
     * this method to send messages to server-side message handlers in the
     * publishing {@link ServerSession}, or in other, different sessions. This
     * method uses the provided {@link SendCallback} to notify completion of
     * message delivery.
     *
     * @param path The path to send the message.
     * @param content The message content.
     * @param callback The callback for message delivery.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     * @deprecated replaced by
     *             {@link #send(String, Bytes, SendOptions, SendCallback)}
     */
    @Deprecated
    public void send(
        String path,
        Bytes content,
        SendCallback callback);

    /**
     * Sends {@link Bytes} to a server message handler handler. If a client-side
     * message handler is registered at the same path, it is not invoked. Use
     * this method to send messages to server-side message handlers in the
     * publishing {@link ServerSession}, or in other, different sessions. This
     * method uses the provided {@link SendCallback} to notify completion of
     * message delivery.
     *
     * @param path The path to send the message.
     * @param content The message content.
     * @param options The send options.
     * @param callback The callback for message delivery.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     * @deprecated replaced by
     *             {@link #send(String, Bytes, SendOptions, Object, SendContextCallback)}
     */
    @Deprecated
    public void send(
        String path,
        Bytes content,
        SendOptions options,
        SendCallback callback);

    /**
     * Sends {@link Bytes} to a server message handler handler. If a client-side
     * message handler is registered at the same path, it is not invoked. Use
     * this method to send messages to server-side message handlers in the
     * publishing {@link ServerSession}, or in other, different sessions. This
     * method uses the provided {@link SendContextCallback} to notify completion
     * of message delivery.
     *
     * @param <C> The context type.
     *
     * @param path The path to send the message.
     * @param content The message content.
     * @param context The user context.
     * @param callback The context callback for message delivery.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     *
     * @deprecated replaced by
     *             {@link #send(String, Bytes, SendOptions, Object, SendContextCallback)}
     */
    @Deprecated
    public <C> void send(
        String path,
        Bytes content,
        C context,
        SendContextCallback<C> callback);

    /**
     * Sends {@link Bytes} to a server message handler handler. If a client-side
     * message handler is registered at the same path, it is not invoked. Use
     * this method to send messages to server-side message handlers in the
     * publishing {@link ServerSession}, or in other, different sessions. This
     * method uses the provided {@link SendContextCallback} to notify completion
     * of message delivery.
     *
     * @param <C> The context type.
     *
     * @param path The path to send the message.
     * @param content The message content.
     * @param options The send options.
     * @param context The user context.
     * @param callback The context callback for message delivery.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     *
     * @deprecated replaced by
     *             {@link #sendRequest(String, Object, Class, Class)}
     */
    @Deprecated
    public <C> void send(
        String path,
        Bytes content,
        SendOptions options,
        C context,
        SendContextCallback<C> callback);

    /**
     * Sends a {@link CharSequence} to a server message handler handler. If a
     * client-side message handler is registered at the same path, it is not
     * invoked. Use this method to send messages to server-side message handlers
     * in the publishing {@link ServerSession}, or in other, different sessions.
     * This method uses the provided {@link SendCallback} to notify completion
     * of message delivery.
     *
     * @param path The path to send the message.
     * @param content The message content.
     * @param callback The callback for message delivery.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     * @deprecated replaced by
     *             {@link #send(String, Bytes, SendCallback)}
     */
    @Deprecated
    public void send(
        String path,
        CharSequence content,
        SendCallback callback);

    /**
     * Sends a {@link CharSequence} to a server message handler handler. If a
     * client-side message handler is registered at the same path, it is not
     * invoked. Use this method to send messages to server-side message handlers
     * in the publishing {@link ServerSession}, or in other, different sessions.
     * This method uses the provided {@link SendContextCallback} to notify
     * completion of message delivery.
     *
     * @param <C> The context type.
     *
     * @param path The path to send the message.
     * @param content The message content.
     * @param context The user context.
     * @param callback The context callback for message delivery.
     *
     * @throws IllegalArgumentException If the {@code path} or {@code content}
     *         is {@code null}.
     *
     * @deprecated replaced by
     *             {@link #send(String, Bytes, Object, SendContextCallback)}
     */
    @Deprecated
    public <C> void send(
        String path,
        CharSequence content,
        C context,
        SendContextCallback<C> callback);

    /**
     * Registers a {@link MessageStream} for receiving messages published to a
     * path.
     *
     * @param path The path topic to match.
     * @param stream The stream.
     *
     * @throws IllegalArgumentException If the specified {@code path} is not a
     *         valid topic path or selector expression.
     * @deprecated replaced by
     *             {@link #setRequestStream(String, Class, Class, RequestStream)}
     */
    @Deprecated
    public void addMessageStream(String path, MessageStream stream)
            throws IllegalArgumentException;

    /**
     * Registers a {@link MessageStream} for receiving messages published to a
     * topic path matching the {@link TopicSelector}.
     *
     * @param topicSelector the {@link TopicSelector}
     * @param stream The
     *        {@link com.dortaria.diffusion.client.features.Messaging.MessageStream}.
     * @deprecated replaced by
     *             {@link #setRequestStream(String, Class, Class, RequestStream)}
     */
    @Deprecated
    public void addMessageStream(TopicSelector topicSelector,
            MessageStream stream);

    /**
     * Registers a fallback {@link MessageStream} to receive messages sent
     * to paths not matched by other registered {@link MessageStream}s.
     *
     * @param stream The fallback stream.
     * @deprecated replaced by
     *             {@link #setRequestStream(String, Class, Class, RequestStream)}
     */
    @Deprecated
    public void addFallbackMessageStream(MessageStream stream);

    /**
     * Removes a registered {@link MessageStream}.
     *
     * @param stream The stream to remove.
     * @deprecated replaced by
     *             {@link #removeRequestStream(String)}
     */
    @Deprecated
    public void removeMessageStream(MessageStream stream);

    /**
     * Registers a {@link RequestStream} for receiving requests made to a
     * path.
     *
     * @param path The path to match.
     * @param request The request
     * @param response The response
     * @param stream The stream.
     *
     * @throws IllegalArgumentException If the specified {@code path} is not a
     *         valid topic path or selector expression.
     * @return The previous stream registered with this type and URL.
     * @param <T> The request type
     * @param <R> The response type
     */
    public <T, R> RequestStream<?, ?> setRequestStream(String path, Class<? extends T> request, Class<? super R> response,
            RequestStream<T, R> stream);

    /**
     * Removes the {@link RequestStream} registered for a path.
     *
     * @param path The path to match.
     *
     * @throws IllegalArgumentException If the specified {@code path} is not a
     *         valid topic path or selector expression.
     *
     * @return The stream that was registered for this path.
     */
    public RequestStream<?, ?> removeRequestStream(String path);

    /**
     * {@link ContextCallback} used to notify completion of a send operation.
     *
     * @param <C> The context type.
     */
    @Deprecated
    public interface SendContextCallback<C> extends ContextCallback<C> {

        /**
         * Called when the message has been sent.
         *
         * @param context The user context.
         */
        void onComplete(C context);

        /**
         * Default implementation. This can be extended and overridden to
         * produce more specific behaviour.
         *
         * @param <C> The context type.
         */
        class Default<C> extends ContextCallback.Default<C> implements SendContextCallback<C> {

            /**
             * The logger is named after SendContextCallback.Default, which is distinct from the
             * inherited ContextCallback.Default logger used for discards.
             */
            private static final Logger LOG =
                    LoggerFactory.getLogger(SendContextCallback.Default.class);

            /**
             * A completed send is routine, so it is logged only at debug level.
             */
            @Override
            public void onComplete(C context) {
                // The context is included so that concurrent sends can be told apart in logs.
                LOG.debug("{} - Send complete, context={}", this, context);
            }
        }
    }

    /**
     * {@link Callback} used to notify completion of a send operation.
     */
    @Deprecated
    public interface SendCallback extends Callback {

        /**
         * Called when the message has been sent.
         */
        void onComplete();

        /**
         * Default implementation. This can be extended and overridden to
         * produce more specific behaviour.
         */
        class Default extends Callback.Default implements SendCallback {

            /**
             * The logger is named after SendCallback.Default so send completions can be filtered
             * separately.
             */
            private static final Logger LOG =
                    LoggerFactory.getLogger(SendCallback.Default.class);

            /**
             * Completion is logged at debug level, and no other action is taken.
             */
            @Override
            public void onComplete() {
                // No context is available here, so only this callback's identity is logged.
                LOG.debug("{} - Send complete", this);
            }
        }
    }

    /**
     * Stream receiving messages sent to a path.
     *
     * {@link MessageStream} is not dormant during
     * {@link com.dortaria.diffusion.client.callbacks.Stream.State#REFUSED}
     * callbacks.
     */
    @Deprecated
    public interface MessageStream extends com.dortaria.diffusion.client.callbacks.Stream {
        /**
         * Callback for a message addressed to a specific client session.
         *
         * @param path The topic path.
         * @param content The message content.
         * @param context The receive context.
         */
        public void onMessageReceived(String path, Content content,
            ReceiveContext context);

        /**
         * Default implementation. This can be extended and overridden to
         * produce more specific behaviour.
         */
        public static class Default extends com.dortaria.diffusion.client.callbacks.Stream.Default
                implements MessageStream {

            /**
             * The logger is named after MessageStream.Default so message traffic can be filtered
             * separately.
             */
            private static final Logger LOG =
                    LoggerFactory.getLogger(MessageStream.Default.class);

            /**
             * The default handler only logs each message. A subclass must override this method to
             * act on content.
             */
            @Override
            public void onMessageReceived(String path, Content content,
                ReceiveContext context) {

                // The content is rendered through its toString, and the path and context are
                // logged alongside it.
                LOG.debug("{} - Received message for path {} : {} [{}]", this,
                    path, content, context);
            }
        }
    }

    /**
     * Stream receiving requests made to a path.
     *
     * {@link RequestStream} is not dormant during
     * {@link com.dortaria.diffusion.client.callbacks.Stream.State#REFUSED}
     * callbacks.
     */
    public interface RequestStream<T, R> extends com.dortaria.diffusion.client.callbacks.Stream {

        /**
         * Registered responders for responding to requests.
         *
         * @param <R> The response type
         */
        public interface Responder<R> {
            /**
             * Send an exception to the client.
             *
             * @param reason The reason for the request to be rejected.
             */
            void reject(String reason);

            /**
             * Send a response to the client.
             *
             * @param response The response
             */
            void respond(R response);
        }

        /**
         * Callback for a request addressed to a specific client session.
         *
         * @param path The topic path.
         * @param content The message content.
         * @param responder The responder
         */
        public void onRequest(String path, T content, Responder<R> responder);
    }
}
