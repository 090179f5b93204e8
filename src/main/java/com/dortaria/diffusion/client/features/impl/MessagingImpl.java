/*
 * Sends one-way messages and typed request/response messages to the server through two service
 * references, and keeps registries of message streams and request streams that are emptied when
 * the session closes. The send overloads converge on two methods: the future-returning ones end at
 * send(path, Bytes, SendOptions), and the callback ones end at the five-argument contextual send,
 * with a plain SendCallback passed as the context of a shared adapter. CharSequence messages are
 * wrapped in ContentImpl, and overloads without options use DEFAULT_SEND_OPTIONS. newRequest does
 * the null checks and builds every SendRequest.
 */
package com.dortaria.diffusion.client.features.impl;

import com.dortaria.diffusion.client.features.Messaging;
import com.dortaria.diffusion.client.internal.session.ClosedSessionListener;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.internal.streams.MessageStreamRegistry;
import com.dortaria.diffusion.client.internal.streams.RequestStreamRegistry;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponse;
import com.dortaria.diffusion.command.commands.send.MessagingSendRequest;
import com.dortaria.diffusion.command.commands.send.SendRequest;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.content.ContentImpl;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;
import com.dortaria.diffusion.types.SendOptionsImpl;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * The {@code RPC} implementation - a top-level {@code ClientFeature}.
 *
 * These are the features that are bound at the top-level client and
 * are exposed to the developer.
 *
 */
public class MessagingImpl extends AbstractFeature implements Messaging {

    /**
     * The send service.
     */
    private final ServiceReference<SendRequest, Void> sendService;

    /**
     * The send request service.
     */
    private final ServiceReference<MessagingSendRequest, MessagingResponse>
        messagingSendService;

    /**
     * The registry of request streams.
     */
    private final RequestStreamRegistry requestStreams;

    /**
     * The registry of message streams.
     */
    private final MessageStreamRegistry messageStreams;

    /**
     * Parser for converting topic selector strings into topic selectors.
     */
    private final TopicSelectorParser topicSelectorParser;

    /**
     * The data types registry.
     */
    private final DataTypes dataTypes;

    /**
     * Constructor.
     *
     * @param outer session that supports the feature.
     * @param session underlying internal session used for sending commands.
     * @param topicSelectorParser for converting topic selector strings into
     *     topic selectors.
     * @param dataTypes the data types registry
     * @param requestStreams the registry of request streams.
     * @param messageStreams the registry of message streams.
     */
    public MessagingImpl(
            Session outer,
            InternalSession session,
            TopicSelectorParser topicSelectorParser,
            DataTypes dataTypes,
            RequestStreamRegistry requestStreams,
            MessageStreamRegistry messageStreams) {

        // The base class keeps the internal session; internalSession() is later used to reach the
        // session's error handler when a callback send fails.
        super(outer, session);

        this.topicSelectorParser = topicSelectorParser;
        this.requestStreams = requestStreams;
        this.messageStreams = messageStreams;
        this.dataTypes = dataTypes;
        // Both service references are obtained once here and reused for every send, so no send
        // method looks up a service.
        this.sendService = session.getServiceLocator().obtainService(
            StandardServices.SEND);
        this.messagingSendService = session.getServiceLocator().obtainService(
            StandardServices.MESSAGING_SEND);

        // When the session closes, both registries are asked to discard all their streams, so
        // registrations do not outlive the session.
        session.addListener(new ClosedSessionListener() {
            @Override
            public void onClosed() {
                messageStreams.discardAll();
                requestStreams.discardAll();
            }
        });
    }

    @Override
    public CompletableFuture<?> send(String path, CharSequence message) {
        // The null check runs before wrapping, so a null message fails at once with "message is
        // null" and nothing is sent.
        return send(
                path,
                new ContentImpl(Objects.requireNonNull(message, "message is null")),
                DEFAULT_SEND_OPTIONS);
    }

    @Override
    public CompletableFuture<?> send(String path, Bytes message) {
        return send(path, message, DEFAULT_SEND_OPTIONS);
    }

    @Override
    public CompletableFuture<?> send(String path, Bytes message, SendOptions options) {
        // Null path, message or options fail in newRequest before sending; the identity thenApply
        // yields a dependent future that completes when the service's Void result arrives, or
        // exceptionally if the command fails.
        return sendService.sendCommand(newRequest(path, message, options))
                .thenApply(Functions.identity());
    }

    @Override
    public <T, R> CompletableFuture<R> sendRequest(
            String serviceName, T request, Class<T> requestClass, Class<R> responseClass) {
        // Checks run in the order requestClass, responseClass, serviceName, so with several nulls
        // the error names the first; the serviceName message reads "path is null".
        final DataType inputType = dataTypes.getByClass(Objects.requireNonNull(requestClass, "request type is null"));
        Objects.requireNonNull(responseClass, "response type is null");
        // The request is serialised by the data type found for requestClass, and that data type is
        // sent with the bytes.
        final MessagingSendRequest sendRequest = new MessagingSendRequest(
            Objects.requireNonNull(serviceName, "path is null"),
            inputType, ArrayIBytes.toIBytes(inputType.toBytes(request)));
        // The reply is decoded with the data type carried in the response, not the one used for
        // the request, and read as responseClass.
        return messagingSendService.sendCommand(sendRequest)
            .thenApply(response -> response.getDataType().readAs(responseClass, response.getResponse()));
    }

    @Override
    public void send(String path, CharSequence message, final SendCallback cb) {
        send(
                path,
                new ContentImpl(Objects.requireNonNull(message, "message is null")),
                DEFAULT_SEND_OPTIONS, cb);
    }

    @Override
    public void send(String path, Bytes message, final SendCallback cb) {
        send(path, message, DEFAULT_SEND_OPTIONS, cb);
    }

    @Override
    public void send(String path, Bytes message, SendOptions options, final SendCallback cb) {
        // The callback is checked here because it becomes the context; the adapter then calls its
        // no-argument onComplete or onDiscard.
        send(
                path,
                message,
                options,
                Objects.requireNonNull(cb, "callback is null"),
                CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void send(
            String path,
            CharSequence message,
            final C context,
            SendContextCallback<C> cb) {
        send(
                path,
                new ContentImpl(Objects.requireNonNull(message, "message is null")),
                DEFAULT_SEND_OPTIONS,
                context,
                cb);
    }

    @Override
    public <C> void send(
            String path,
            Bytes message,
            final C context,
            SendContextCallback<C> cb) {
        send(path, message, DEFAULT_SEND_OPTIONS, context, cb);
    }

    @Override
    public <C> void send(String path, Bytes message, SendOptions options, final C context, SendContextCallback<C> cb) {

        // The message is checked before newRequest, which checks path, message and options, so any
        // null argument throws before the command is sent.
        Objects.requireNonNull(message, "message is null");
        final SendContextCallback<C> callback = Objects.requireNonNull(cb, "callback is null");
        // On success the caller's callback gets onComplete with the context; on failure the error
        // is first reported to the session's error handler, using the throwable's toString as
        // message, and only then is onDiscard called.
        this.sendService.sendCommand(newRequest(path, message, options), new ReferenceCallback<Void>() {
            @Override
            public void onResponse(Void value) {
                callback.onComplete(context);
            }

            @Override
            public void onFailure(Throwable throwable) {
                internalSession().getErrorHandler().notifyError(
                        new SessionErrorImpl(throwable.toString(), throwable));
                callback.onDiscard(context);
            }
        });
    }

    @Override
    public void addMessageStream(TopicSelector topics, MessageStream stream) {
        // The selector is checked before the stream, so a call with both null reports "topics is
        // null".
        this.messageStreams.add(Objects.requireNonNull(
                topics, "topics is null"), Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public void addMessageStream(String topics, MessageStream stream) throws IllegalArgumentException {
        // The string is parsed into a selector first; parsing may throw IllegalArgumentException,
        // as declared, before any registration happens.
        addMessageStream(this.topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), stream);
    }

    @Override
    public void addFallbackMessageStream(MessageStream stream) {
        this.messageStreams.addFallback(Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public <T, R> RequestStream<?, ?> setRequestStream(
            String serviceName, Class<? extends T> requestClass, Class<? super R> responseClass, RequestStream<T, R> stream) {
        // Returns whatever the request stream registry's add returns for this service name.
        return this.requestStreams.add(
                Objects.requireNonNull(serviceName, "path is null"),
                Objects.requireNonNull(requestClass, "request type is null"),
                Objects.requireNonNull(responseClass, "response type is null"),
                Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public void removeMessageStream(MessageStream stream) {
        this.messageStreams.remove(Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public RequestStream<?, ?> removeRequestStream(String path) {
        // Returns whatever the registry's remove returns for this path.
        return this.requestStreams.remove(Objects.requireNonNull(path, "path is null"));
    }

    @Override
    public SendOptions.Builder sendOptionsBuilder() {
        // Each call returns a new builder, so callers never share builder state.
        return new SendOptionsImpl.Builder();
    }

    /**
     * Converts the Bytes message into content for the SendRequest; checks run in the order path,
     * message, options.
     */
    private static SendRequest newRequest(String path, Bytes message, SendOptions options) {
        return new SendRequest(
                Objects.requireNonNull(path, "path is null"),
                ContentImpl.bytesToContent(Objects.requireNonNull(message, "message is null")),
                Objects.requireNonNull(options, "options is null"));
    }

    /** The default send options. */
    private static final SendOptions DEFAULT_SEND_OPTIONS = new SendOptionsImpl.Builder().build();

    /**
     * Adapter for simple callback.
     */
    @Immutable
    private static class SendContextCallbackAdapter implements SendContextCallback<SendCallback> {

        /**
         * The context is the caller's SendCallback; the adapter holds no state, so one shared
         * instance serves every send.
         */
        @Override
        public void onDiscard(SendCallback context) {
            context.onDiscard();
        }

        @Override
        public void onComplete(SendCallback context) {
            context.onComplete();
        }
    }

    /**
     * Singleton for the callback adapter.
     */
    private static final SendContextCallback<SendCallback> CONTEXT_CALLBACK_ADAPTER =
            new SendContextCallbackAdapter();
}
