/*
 * Answers requests sent to this session on a path by finding the request stream registered for
 * that path and calling it with the decoded request. onRequest only unpacks the
 * MessagingSendRequest, and onRequestReceivedInternal does the work. It looks up the stream
 * parameters in the RequestStreamRegistry, checks that the request bytes can be read as the
 * stream's request class and converts them, then calls the stream with a ResponderImpl bound to
 * the reply callback. Each failure fails the callback with its own ErrorReason: UNHANDLED_MESSAGE
 * for no stream, INCOMPATIBLE_DATATYPE, INVALID_DATA, or CALLBACK_EXCEPTION when the stream
 * throws.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.Messaging;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.streams.RequestStreamParameters;
import com.dortaria.diffusion.client.internal.streams.RequestStreamRegistry;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponse;
import com.dortaria.diffusion.command.commands.send.MessagingSendRequest;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.logs.i18n.I18nUtils;

/**
 * A service for receiving {@link MessagingSendRequest}s and routing them to the
 * {@link Messaging.RequestStream#onRequest(String, Object, Messaging.RequestStream.Responder)
 * relevant handlers}.
 *
 */
public final class RequestResponseService
    implements CommandService<
        MessagingSendRequest,
        MessagingResponse,
        InternalSession> {

    private static final I18nLogger LOG =
        I18nLogger.getLogger(RequestResponseService.class);

    /**
     * Looked up on every request, so streams added or removed in the registry take effect for the
     * next request.
     */
    private final RequestStreamRegistry registry;

    /**
     * Constructor.
     *
     * @param registry the registry of active streams
     */
    public RequestResponseService(RequestStreamRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onRequest(
            InternalSession session,
            MessagingSendRequest request,
            CommandService.ServiceCallback<MessagingResponse> callback) {

        onRequestReceivedInternal(
            callback,
            session,
            request.getPath(),
            request.getDataType(),
            request.getRequest());
    }

    /**
     * The type parameters let one unchecked cast give the stream, the request class and the
     * responder matching T and R; at runtime only canReadAs checks the request side.
     */
    private <T, R> void onRequestReceivedInternal(
        CommandService.ServiceCallback<MessagingResponse> callback,
        InternalSession session,
        String path,
        DataType<?> dataType,
        IBytes requestBytes) {

        // The registry returns one stream's parameters per path.
        @SuppressWarnings("unchecked")
        RequestStreamParameters<T, R> streamParameters =
            (RequestStreamParameters<T, R>) registry.getStreamToNotify(path);
        // A null lookup means nothing is registered: for example, a request to path 'a/b' with no
        // stream fails with UNHANDLED_MESSAGE, and the message names this session's id and the
        // path.
        if (streamParameters == null) {
            LOG.debug("There are no request streams registered to path {}", path);
            callback.fail(
                ErrorReason.UNHANDLED_MESSAGE,
                "Session " + session.getSessionId() + " has no registered streams for " +
                    "message sent to path '" + path + "'");
            return;
        }

        Class<? extends T> requestType = streamParameters.getRequestType();
        DataType<? super R> responseDataType = streamParameters.getResponseDataType();
        Messaging.RequestStream<T, R> requestStream = streamParameters.getRequestStream();

        ResponderImpl<R> responder = new ResponderImpl<>(
            callback,
            responseDataType);

        // The request's DataType comes from the sender, so a stream registered for one class can
        // receive bytes of an unrelated type; those go to the else branch.
        if (dataType.canReadAs(requestType)) {
            T convertedRequest;
            try {
                convertedRequest = dataType.readAs(
                    requestType,
                    requestBytes);
            }
            catch (IllegalArgumentException | InvalidDataException ex) {
                // The log shows only the type names; the exception message goes to the sender
                // through the callback instead.
                if (LOG.isErrorEnabled()) {
                    LOG.error(
                        "Failed to convert {} datatype to {}",
                        dataType.getTypeName(),
                        requestType);
                }
                // The stream is told of the bad data and the callback is failed with INVALID_DATA.
                requestStream.onError(ErrorReason.INVALID_DATA);
                callback.fail(ErrorReason.INVALID_DATA, ex.getMessage());
                return;
            }

            try {
                requestStream.onRequest(
                    path,
                    convertedRequest,
                    responder);
            }
            catch (RuntimeException ex) {
                // A throwing stream is logged and the sender's request is failed with
                // CALLBACK_EXCEPTION; the exception is not rethrown here, unlike in the
                // request-receiver adapter.
                LOG.error("MESSAGING_REQUEST_EXCEPTION", ex);
                callback.fail(
                    ErrorReason.CALLBACK_EXCEPTION,
                    ex.getMessage());
            }
        }
        else {
            I18nLogger.Translation message = I18nUtils.formatMessage(
                "MESSAGING_REQUEST_INCOMPATIBLE",
                dataType,
                path,
                requestStream);
            LOG.debug(message);

            // The same translated message is logged at debug level and sent as the failure text.
            callback.fail(ErrorReason.INCOMPATIBLE_DATATYPE, message.getText());
        }
    }

    /**
     * A responder implementation that receives a response, converts it to
     * bytes, and communicates it back to the Diffusion server.
     *
     * @param <R> the type of response
     */
    private static final class ResponderImpl<R> implements
        Messaging.RequestStream.Responder<R> {

        private final CommandService.ServiceCallback<MessagingResponse> callback;
        private final DataType<? super R> responseDataType;

        /**
         * Constructor.
         *
         * @param callback the service callback to send responses to
         * @param responseDataType the type of the response
         */
        private ResponderImpl(
            CommandService.ServiceCallback<MessagingResponse> callback,
            DataType<? super R> responseDataType) {

            this.callback = callback;
            this.responseDataType = responseDataType;
        }

        @Override
        public void respond(R response) {
            // Encodes with the stream's response DataType, and the MessagingResponse carries that
            // type alongside the bytes.
            IBytes bytes = ArrayIBytes.toIBytes(
                responseDataType.toBytes(response));
            MessagingResponse messagingResponse = new MessagingResponse(
                responseDataType,
                bytes);
            callback.respond(messagingResponse);
        }

        @Override
        public void reject(String rejectionMessage) {
            // A rejection fails the callback with REJECTED_REQUEST, which keeps it apart from the
            // decode and stream failures above.
            callback.fail(
                ErrorReasonException.REJECTED_REQUEST,
                rejectionMessage);
        }
    }

}
