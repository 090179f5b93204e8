/*
 * Sends messages and typed requests from this session to one other session or to every session
 * matching a filter, and registers handlers for messages and requests that arrive on a topic path.
 * Handler registration is delegated to the injected receiver registrations. Sends build a request
 * object and pass it to one of three service references, which are resolved from the session's
 * service locator in the constructor. Each kind of send has a future form and a callback form, and
 * the shorter overloads fill in DEFAULT_OPTIONS or wrap a CharSequence as ContentImpl before
 * calling the fullest overload. Plain callbacks reach the context-based overloads by being passed
 * as the context themselves, and a shared static adapter then unwraps them.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.InvalidFilterException;
import com.dortaria.diffusion.client.features.control.topics.MessagingControl;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.services.FilterResponseListener;
import com.dortaria.diffusion.client.internal.services.MessageReceiverRegistration;
import com.dortaria.diffusion.client.internal.services.RequestReceiverRegistration;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.ClientFilterSendRequest;
import com.dortaria.diffusion.command.commands.control.client.ClientSendRequest;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrors;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientSendRequest;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponse;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.content.ContentImpl;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.types.SendOptionsImpl;

import java.util.Arrays;
import java.util.Collection;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

/**
 * Messaging control.
 */
public class MessagingControlImpl extends AbstractFeature implements MessagingControl {
    /**
     * These adapters are stateless and shared by every instance. Each one receives the caller's
     * plain callback as its context and forwards to it, so the callback forms need only the single
     * context-based implementation.
     */
    private static final SendContextCallback<SendCallback> CALLBACK_ADAPTER = new ContextCallbackAdapter();
    private static final SendToFilterContextCallback<SendToFilterCallback> FILTER_CALLBACK_ADAPTER =
        new FilterContextCallbackAdapter();

    /**
     * Options built with no settings, used by every overload that is not given a SendOptions.
     */
    private static final SendOptions DEFAULT_OPTIONS = new SendOptionsImpl.Builder().build();

    private final MessageReceiverRegistration messageReceiverRegistration;
    private final RequestReceiverRegistration requestReceiverRegistration;
    private final FilterResponseListener filterResponseListener;
    private final DataTypes dataTypes;
    /**
     * Each reference targets a different server service: sender handles one-way sends to a
     * session, requestSender handles typed request and response, and filterSender handles sends to
     * a session filter.
     */
    private final ServiceReference<ClientSendRequest, Void> sender;
    private final ServiceReference<MessagingClientSendRequest, MessagingResponse> requestSender;
    private final ServiceReference<ClientFilterSendRequest, CountOrParserErrors> filterSender;

    /**
     * Constructor.
     */
    public MessagingControlImpl(
        Session session,
        InternalSession internalSession,
        MessageReceiverRegistration messageReceiverRegistration,
        RequestReceiverRegistration requestReceiverRegistration,
        FilterResponseListener filterResponseListener,
        DataTypes dataTypes) {

        super(session, internalSession);
        this.messageReceiverRegistration = messageReceiverRegistration;
        this.requestReceiverRegistration = requestReceiverRegistration;
        this.filterResponseListener = filterResponseListener;
        this.dataTypes = dataTypes;
        // Services are resolved once here, so the session's service locator must be usable when
        // this feature is constructed.
        this.sender = internalSession.getServiceLocator().obtainService(StandardServices.SEND_RECEIVER_SERVER);
        this.requestSender = internalSession.getServiceLocator().obtainService(
            StandardServices.MESSAGING_RECEIVER_SERVER);
        this.filterSender = internalSession.getServiceLocator().obtainService(StandardServices.FILTER_SENDER);
    }

    @Override
    public CompletableFuture<Registration> addMessageHandler(
        String topicPath,
        MessageHandlerStream handler,
        String... headers) {

        // The varargs headers become a fixed list, and no headers gives an empty list. thenApply
        // with identity only retypes the registration future as CompletableFuture<Registration>.
        return messageReceiverRegistration.registerMessageHandler(
            Objects.requireNonNull(topicPath, "path is null"),
            Objects.requireNonNull(handler, "handler is null"),
            Arrays.asList(headers)).thenApply(Functions.identity());
    }

    @Override
    public void addMessageHandler(
        String topicPath,
        MessageHandler handler,
        String... headers) throws SessionClosedException {

        // This is the same registration as the stream form above, but its returned future is
        // ignored, so this method reports neither success nor failure of the registration.
        messageReceiverRegistration.registerMessageHandler(
            Objects.requireNonNull(topicPath, "path is null"),
            Objects.requireNonNull(handler, "handler is null"),
            Arrays.asList(headers));
    }

    @Override
    public <T, R> CompletableFuture<Registration> addRequestHandler(
        String topicPath,
        Class<? extends T> requestType,
        Class<? super R> responseType,
        RequestHandler<T, R> handler,
        String... headers) {

        // The request and response classes are checked and handed on together with the handler.
        // Their use in decoding requests and encoding replies lies inside the request receiver
        // registration.
        return requestReceiverRegistration.registerRequestReceiver(
            Objects.requireNonNull(topicPath, "path is null"),
            Objects.requireNonNull(requestType, "request type is null"),
            Objects.requireNonNull(responseType, "response type is null"),
            Objects.requireNonNull(handler, "request handler is null"),
            Arrays.asList(headers)).thenApply(Functions.identity());
    }

    @Override
    public SendOptions.Builder sendOptionsBuilder() {
        return new SendOptionsImpl.Builder();
    }

    @Override
    public CompletableFuture<?> send(
        SessionId sessionId,
        String topicPath,
        Bytes message,
        SendOptions options) {

        // The cast requires sessionId to be an InternalSessionId, so any other SessionId
        // implementation fails with ClassCastException before anything is sent. The null checks
        // run in argument order, so when several arguments are null, the first one checked is the
        // one reported.
        ClientSendRequest clientSendRequest =
            new ClientSendRequest(
                (InternalSessionId) Objects.requireNonNull(sessionId, "sessionId is null"),
                Objects.requireNonNull(topicPath, "path is null"),
                ContentImpl.bytesToContent(Objects.requireNonNull(message, "message is null")),
                Objects.requireNonNull(options, "options is null"));

        // The server's Void reply is passed through unchanged, so the future only signals
        // completion, or completes exceptionally if the send fails.
        return sender.sendCommand(clientSendRequest).thenApply(Functions.identity());
    }

    @Override
    public CompletableFuture<?> send(
        SessionId sessionId,
        String topicPath,
        Bytes message) {

        return send(sessionId, topicPath, message, DEFAULT_OPTIONS);
    }

    @Override
    public CompletableFuture<?> send(
        SessionId sessionId,
        String topicPath,
        CharSequence message) {

        // The text is wrapped as ContentImpl and resolves to the Bytes overload, which in turn
        // adds DEFAULT_OPTIONS.
        return send(
            sessionId,
            topicPath,
            new ContentImpl(Objects.requireNonNull(message, "message is null")));
    }

    @Override
    public void send(
        SessionId sessionId,
        String topicPath,
        Bytes message,
        SendOptions options,
        SendCallback callback) throws SessionClosedException {

        send(sessionId, topicPath, message, options, callback, CALLBACK_ADAPTER);
    }

    @Override
    public <C> void send(
        SessionId sessionId,
        String topicPath,
        Bytes message,
        SendOptions options,
        C context,
        SendContextCallback<C> callback) throws SessionClosedException {

        // The callback is checked before the request is built, so a null callback is reported even
        // when other arguments are also null.
        Objects.requireNonNull(callback, "callback is null");

        ClientSendRequest clientSendRequest =
            new ClientSendRequest(
                (InternalSessionId) Objects.requireNonNull(sessionId, "sessionId is null"),
                Objects.requireNonNull(topicPath, "path is null"),
                ContentImpl.bytesToContent(Objects.requireNonNull(message, "message is null")),
                Objects.requireNonNull(options, "options is null"));

        // The callback form sends the same ClientSendRequest as the future form, but reports the
        // outcome through the caller's context callback instead of a future.
        sender.sendCommand(clientSendRequest, new ReferenceCallback<Void>() {
            @Override
            public void onResponse(Void response) {
                callback.onComplete(context);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure, the throwable is first reported to the session's error handler, and
                // only then is the caller told that the message was discarded. The caller receives
                // no reason, only its context.
                MessagingControlImpl.this.internalSession().getErrorHandler()
                    .notifyError(new SessionErrorImpl(throwable.toString(), throwable));
                callback.onDiscard(context);
            }
        });
    }

    @Override
    public <T, R> CompletableFuture<R> sendRequest(
        SessionId sessionId,
        String topicPath,
        T request,
        Class<T> requestType,
        Class<R> responseType) {

        // The request class selects the data type that serialises the request. The response class
        // is only null-checked here and is used later to read the reply.
        DataType dataType = dataTypes.getByClass(Objects.requireNonNull(requestType, "request type is null"));
        Objects.requireNonNull(responseType, "response type is null");

        MessagingClientSendRequest messagingClientSendRequest =
            new MessagingClientSendRequest(
                Objects.requireNonNull((InternalSessionId) sessionId, "sessionId is null"),
                Objects.requireNonNull(topicPath, "path is null"),
                dataType,
                ArrayIBytes.toIBytes(dataType.toBytes(request)));

        // The reply carries its own data type, which reads the response bytes as responseType. Any
        // exception thrown by readAs completes the returned future exceptionally.
        return requestSender.sendCommand(messagingClientSendRequest)
            .thenApply(messagingResponse -> messagingResponse
                .getDataType().readAs(responseType, messagingResponse.getResponse()));
    }

    @Override
    public CompletableFuture<Integer> sendToFilter(
        String sessionFilter,
        String topicPath,
        Bytes message,
        SendOptions options) {

        final ClientFilterSendRequest clientFilterSendRequest =
            new ClientFilterSendRequest(
                Objects.requireNonNull(sessionFilter, "sessionFilter is null"),
                Objects.requireNonNull(topicPath, "path is null"),
                ContentImpl.bytesToContent(Objects.requireNonNull(message, "message is null")),
                Objects.requireNonNull(options, "options is null"));

        // The server replies with either a count or filter parser errors. Errors become an
        // InvalidFilterException thrown inside thenApply, so the future completes exceptionally
        // with it as the cause. Otherwise the count is returned, for example 3 when the reply
        // carries a count of 3.
        return filterSender.sendCommand(clientFilterSendRequest).thenApply(countOrParserErrors -> {
            if (countOrParserErrors.hasErrors()) {
                throw new InvalidFilterException("Invalid filter", countOrParserErrors.getErrors());
            }
            return countOrParserErrors.getCount();
        });
    }

    @Override
    public CompletableFuture<Integer> sendToFilter(
        String sessionFilter,
        String topicPath,
        CharSequence message) {

        return sendToFilter(sessionFilter, topicPath,
            new ContentImpl(Objects.requireNonNull(message, "message is null")));
    }

    @Override
    public CompletableFuture<Integer> sendToFilter(
        String sessionFilter,
        String topicPath,
        Bytes message) {

        return sendToFilter(sessionFilter, topicPath, message, DEFAULT_OPTIONS);
    }

    @Override
    public void sendToFilter(
        String sessionFilter,
        String topicPath,
        Bytes message,
        SendOptions options,
        SendToFilterCallback callback) throws SessionClosedException {

        // The plain callback is passed as the context, and FILTER_CALLBACK_ADAPTER forwards each
        // outcome back to it.
        sendToFilter(sessionFilter, topicPath, message, options, callback, FILTER_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void sendToFilter(
        String sessionFilter,
        String topicPath,
        Bytes message,
        SendOptions options,
        C context,
        SendToFilterContextCallback<C> callback) throws SessionClosedException {

        Objects.requireNonNull(callback, "callback is null");

        final ClientFilterSendRequest clientFilterSendRequest =
            new ClientFilterSendRequest(
                Objects.requireNonNull(sessionFilter, "sessionFilter is null"),
                Objects.requireNonNull(topicPath, "path is null"),
                ContentImpl
                    .bytesToContent(Objects.requireNonNull(message, "message is null")),
                Objects.requireNonNull(options, "options is null"));

        // Unlike the future form, parser errors here go to onRejected instead of raising an
        // exception, and a failed send is converted to an ErrorReason for onError. Exactly one of
        // the three callback methods runs for each reply or failure.
        filterSender.sendCommand(clientFilterSendRequest, new ReferenceCallback<CountOrParserErrors>() {
            @Override
            public void onResponse(CountOrParserErrors countOrParserErrors) {
                if (countOrParserErrors.hasErrors()) {
                    callback.onRejected(context, countOrParserErrors.getErrors());
                }
                else {
                    callback.onComplete(context, countOrParserErrors.getCount());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onError(context, ErrorReasonException.localExceptionToErrorReason(throwable));
            }
        });
    }

    @Override
    public void send(
        SessionId sessionId,
        String topicPath,
        Bytes message,
        SendCallback callback) throws SessionClosedException {

        send(sessionId, topicPath, message, DEFAULT_OPTIONS, callback);
    }

    @Override
    public void sendToFilter(
        String sessionFilter,
        String topicPath,
        Bytes message,
        SendToFilterCallback callback) throws SessionClosedException {

        sendToFilter(sessionFilter, topicPath, message, DEFAULT_OPTIONS, callback);
    }

    @Override
    public void send(
        SessionId sessionId,
        String topicPath,
        CharSequence message,
        SendCallback callback) throws SessionClosedException {

        send(sessionId, topicPath,
            new ContentImpl(Objects.requireNonNull(message, "message is null")),
            DEFAULT_OPTIONS, callback);
    }

    @Override
    public void sendToFilter(
        String sessionFilter,
        String topicPath,
        CharSequence message,
        SendToFilterCallback callback) throws SessionClosedException {

        sendToFilter(
            sessionFilter,
            topicPath,
            new ContentImpl(Objects.requireNonNull(message, "message is null")),
            DEFAULT_OPTIONS,
            callback);
    }

    @Override
    public <C> void send(
        SessionId sessionId,
        String topicPath,
        Bytes message,
        C context,
        SendContextCallback<C> callback) throws SessionClosedException {

        send(sessionId, topicPath, message, DEFAULT_OPTIONS, context, callback);
    }

    @Override
    public <C> void sendToFilter(
        String sessionFilter,
        String topicPath,
        Bytes message,
        C context,
        SendToFilterContextCallback<C> callback) throws SessionClosedException {

        sendToFilter(sessionFilter, topicPath, message, DEFAULT_OPTIONS, context, callback);
    }

    @Override
    public <T, R> CompletableFuture<Integer> sendRequestToFilter(
        String sessionFilter,
        String topicPath,
        T request,
        Class<T> requestType,
        Class<R> responseType,
        FilteredRequestCallback<? super R> callback) throws SessionClosedException {

        // The request value itself is not null-checked here and is handed to the listener along
        // with the callback. The returned future carries only the count from the reply, or fails
        // with InvalidFilterException when the filter has parser errors, in the same way as
        // sendToFilter.
        return filterResponseListener.sendFilterRequest(
            Objects.requireNonNull(sessionFilter, "session filter is null"),
            Objects.requireNonNull(topicPath, "path is null"),
            request,
            Objects.requireNonNull(requestType, "request type is null"),
            Objects.requireNonNull(responseType, "response type is null"),
            Objects.requireNonNull(callback, "callback is null")).thenApply(
                countOrParserErrors -> {
                    if (countOrParserErrors.hasErrors()) {
                        throw new InvalidFilterException("Invalid filter", countOrParserErrors.getErrors());
                    }
                    return countOrParserErrors.getCount();
                });
    }

    @Override
    public <C> void send(SessionId sessionId,
        String topicPath,
        CharSequence message,
        C context,
        SendContextCallback<C> callback) throws SessionClosedException {

        send(sessionId, topicPath,
            new ContentImpl(Objects.requireNonNull(message, "message is null")),
            DEFAULT_OPTIONS, context, callback);
    }

    @Override
    public <C> void sendToFilter(
        String sessionFilter,
        String topicPath,
        CharSequence message,
        C context,
        SendToFilterContextCallback<C> callback) throws SessionClosedException {

        sendToFilter(
            sessionFilter,
            topicPath,
            new ContentImpl(Objects.requireNonNull(message, "message is null")),
            DEFAULT_OPTIONS,
            context,
            callback);
    }

    /*
     * Adapts a plain send callback, passed as the context, to a context callback.
     */
    private static class ContextCallbackAdapter implements SendContextCallback<SendCallback> {
        @Override
        public void onDiscard(SendCallback context) {
            context.onDiscard();
        }

        @Override
        public void onComplete(SendCallback context) {
            context.onComplete();
        }
    }

    /*
     * Adapts a plain filter callback, passed as the context, to a context callback.
     */
    private static class FilterContextCallbackAdapter implements SendToFilterContextCallback<SendToFilterCallback> {
        @Override
        public void onError(SendToFilterCallback context, ErrorReason errorReason) {
            context.onError(errorReason);
        }

        @Override
        public void onRejected(SendToFilterCallback callback, Collection<ErrorReport> errors) {
            callback.onRejected(errors);
        }

        @Override
        public void onComplete(SendToFilterCallback context, int filterResult) {
            context.onComplete(filterResult);
        }
    }
}
