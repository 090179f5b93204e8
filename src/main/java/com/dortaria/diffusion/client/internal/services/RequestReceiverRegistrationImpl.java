/*
 * Registers application request handlers for a message path and turns each request that the server
 * forwards into a typed call on that handler. The constructor installs one RequestReceiverService
 * under MESSAGING_RECEIVER_CLIENT. That service pairs each MessagingClientForwardSendRequest with
 * its reply callback and passes the pair to the conversation named by the request context.
 * registerRequestReceiver resolves the response DataType, opens a conversation for a
 * RequestReceiverAdapter and sends a registration command. The adapter decodes each request and
 * calls the handler, and a ResponderImpl encodes the handler's reply back through the callback.
 * Closing the conversation sends a deregistration command with the same parameters.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.MessagingControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientForwardSendRequest;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponse;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.MessageReceiverControlRegistrationRequest;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.logs.i18n.I18nUtils;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * An implementation of {@link RequestReceiverRegistration}.
 *
 */
@Immutable
public final class RequestReceiverRegistrationImpl
    extends AbstractRegistration
    implements RequestReceiverRegistration {

    /**
     * Used only to turn a caller's response class into a DataType when a receiver is registered.
     */
    private final DataTypes dataTypes;

    /**
     * Constructor.
     *
     * @param dataTypes the data types used by this registration
     * @param session the session to which this instance is bound
     * @param serviceRegistry the mutable service registry
     */
    public RequestReceiverRegistrationImpl(
        DataTypes dataTypes,
        InternalSession session,
        MutableServiceRegistry serviceRegistry) {

        super(session);
        this.dataTypes = dataTypes;
        // One service serves every receiver registered through this instance; it tells them apart
        // only by the conversation in each request's context.
        serviceRegistry.add(
            StandardServices.MESSAGING_RECEIVER_CLIENT,
            new RequestReceiverService());
    }

    @Override
    public <T, R> CompletableFuture<Registration> registerRequestReceiver(
        String path,
        Class<? extends T> requestType,
        Class<? super R> responseType,
        MessagingControl.RequestHandler<T, R> handler,
        List<String> filters) {

        // Resolved once per registration rather than per request, so every reply from this handler
        // is encoded with the same DataType.
        final DataType<? super R> responseDataType =
            dataTypes.getByClass(responseType);

        WaitProtectedCompletableFuture<Registration> future =
            new WaitProtectedCompletableFuture<>();
        // The path and filters go into one parameters object, which is used for the registration
        // command and later, unchanged, for the deregistration command.
        registerHandler(
            new MessageReceiverControlRegistrationParameters(
                StandardServices.MESSAGING_RECEIVER_CLIENT,
                ControlGroup.DEFAULT,
                path,
                filters),
            new RequestReceiverAdapter<>(
                future,
                requestType,
                responseDataType,
                handler));

        return future;
    }

    private void registerHandler(
        MessageReceiverControlRegistrationParameters parameters,
        HandlerAdapter<
            Pair<MessagingClientForwardSendRequest, CommandService.ServiceCallback<MessagingResponse>>> adapter) {

        InternalSession session = getInternalSession();
        // Both service references are obtained before the conversation exists; the deregistration
        // reference is captured by the close callback, which is why it is final.
        ServiceReference registerRef = session.getServiceLocator().obtainService(
            StandardServices.MESSAGING_RECEIVER_CONTROL_REGISTRATION);
        final ServiceReference deregisterRef = session.getServiceLocator().obtainService(
            StandardServices.MESSAGING_RECEIVER_CONTROL_DEREGISTRATION);

        // Deregister with the server when the conversation closes
        ConversationId conversationId = createConversation(
            adapter,
            closedConversation -> deregisterRef.sendCommand(parameters));
        // The registration request carries the new conversation id, and
        // RegistrationReferenceCallback is given the same id, tying the server's answer to this
        // registration's conversation.
        registerRef.sendCommand(
            new MessageReceiverControlRegistrationRequest(parameters, conversationId),
            new RegistrationReferenceCallback(
                conversationId));
    }

    /**
     * A handler for request messages on a registered handler. Decodes data sent
     * by the Diffusion server into Java types for hand off to the application
     * handler.
     *
     * @param <T> the request value class type
     * @param <R> the request response value class type
     */
    private static final class RequestReceiverAdapter<T, R>
        extends AbstractHandlerAdapter<
            Pair<MessagingClientForwardSendRequest, CommandService.ServiceCallback<MessagingResponse>>> {

        private static final I18nLogger LOG = I18nLogger.getLogger(
            RequestReceiverAdapter.class);

        /**
         * Class that the incoming bytes must be readable as; it is checked against each request's
         * own DataType, not fixed at registration.
         */
        private final Class<? extends T> requestType;
        /**
         * Encodes the handler's replies; it is passed to each ResponderImpl.
         */
        private final DataType<? super R> responseDataType;
        private final MessagingControl.RequestHandler<T, R> requestHandler;

        /**
         * Constructor.
         *
         * @param future the future completed when the registration succeeds or
         *        fails
         * @param requestType the type of the request
         * @param responseDataType the type of the response
         * @param requestHandler the application handler
         */
        private RequestReceiverAdapter(
                WaitProtectedCompletableFuture<Registration> future,
                Class<? extends T> requestType,
                DataType<? super R> responseDataType,
                MessagingControl.RequestHandler<T, R> requestHandler) {

            super(future);
            this.requestType = requestType;
            this.responseDataType = responseDataType;
            this.requestHandler = requestHandler;
        }

        @Override
        public void respondToHandler(
            Pair<MessagingClientForwardSendRequest, CommandService.ServiceCallback<MessagingResponse>> input) {
            // Unpacks the pair built by RequestReceiverService: the forwarded request and the
            // callback that carries a reply or failure back to the server.
            MessagingClientForwardSendRequest request = input.getFirst();
            CommandService.ServiceCallback<MessagingResponse> callback = input.getSecond();

            // Bound to this request's callback before any checks, so the handler's respond or
            // reject answers exactly this request.
            ResponderImpl<R> responder = new ResponderImpl<>(
                callback,
                responseDataType);

            // The DataType comes with the request from its sender, so it can differ from the
            // registered request class.
            DataType<?> requestDataType = request.getDataType();
            // A mismatch takes the else branch: for example, a receiver registered for
            // String.class that gets a request whose DataType cannot be read as String fails with
            // INCOMPATIBLE_DATATYPE, and the handler is never called.
            if (requestDataType.canReadAs(requestType)) {
                T value;
                try {
                    value = requestDataType.readAs(
                        requestType,
                        request.getRequest());
                }
                catch (IllegalArgumentException | InvalidDataException ex) {
                    // Data that passes canReadAs but fails to decode is reported twice: to the
                    // handler as INVALID_DATA, and to the sender by failing the callback with the
                    // exception message.
                    requestHandler.onError(ErrorReason.INVALID_DATA);
                    if (LOG.isInfoEnabled()) {
                        LOG.info(
                            "REQUEST_HANDLER_CANNOT_CONVERT_VALUE",
                            requestType,
                            request.getPath(),
                            ex);
                    }

                    callback.fail(
                        ErrorReason.INVALID_DATA,
                        ex.getMessage());
                    // Returns early because there is no value to pass to the handler.
                    return;
                }

                try {
                    requestHandler.onRequest(
                        value,
                        new RequestContextImpl(
                            request.getSessionId(),
                            request.getPath(),
                            request.getSessionProperties()),
                        responder);
                }
                catch (RuntimeException ex) {
                    // If the handler throws, the sender's request is failed with
                    // CALLBACK_EXCEPTION and then the exception is rethrown to whoever called
                    // respondToHandler.
                    callback.fail(
                        ErrorReason.CALLBACK_EXCEPTION,
                        ex.getMessage());
                    throw ex;
                }
            }
            else {
                // One translated message is both logged at debug level and sent to the sender as
                // the failure text.
                I18nLogger.Translation message = I18nUtils.formatMessage(
                    "MESSAGING_REQUEST_INCOMPATIBLE",
                    requestDataType,
                    request.getPath(),
                    requestHandler);
                LOG.debug(message);

                callback.fail(ErrorReason.INCOMPATIBLE_DATATYPE, message.getText());
            }
        }

        @Override
        public void closeHandler() {
            requestHandler.onClose();
        }

        @Override
        protected void reportPostRegistrationError(Throwable error) {
            // Errors after registration reach the handler as an ErrorReason, using the same
            // conversion as the queue-event adapter.
            requestHandler.onError(
                ErrorReasonException.localExceptionToErrorReason(error));
        }
    }

    /**
     * Request context implementation.
     *
     */
    private static final class RequestContextImpl
        implements MessagingControl.RequestHandler.RequestContext {
        private final SessionId sessionId;
        private final String path;
        /**
         * Stored as given; the map is not copied.
         */
        private final Map<String, String> sessionProperties;

        /**
         * Constructor.
         *
         * @param sessionId session id
         * @param path the path the request was sent to
         * @param sessionProperties session properties
         */
        RequestContextImpl(
                SessionId sessionId,
                String path,
                Map<String, String> sessionProperties) {

            this.sessionId = sessionId;
            this.path = path;
            this.sessionProperties = sessionProperties;
        }

        @Override
        public SessionId getSessionId() {
            return sessionId;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public Map<String, String> getSessionProperties() {
            // Each call returns a fresh read-only view, not a copy, so later changes to the map
            // that was passed in still show through.
            return Collections.unmodifiableMap(sessionProperties);
        }
    }

    /**
     * A responder implementation that receives a response, converts it to
     * bytes, and communicates it back to the Diffusion server.
     *
     * @param <R> the type of response
     */
    private static final class ResponderImpl<R> implements
        MessagingControl.RequestHandler.Responder<R> {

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
            // Encodes with the registration's response DataType, and the MessagingResponse carries
            // that type alongside the bytes.
            IBytes bytes = ArrayIBytes.toIBytes(
                responseDataType.toBytes(response));
            MessagingResponse messagingResponse = new MessagingResponse(
                responseDataType,
                bytes);
            callback.respond(messagingResponse);
        }

        @Override
        public void reject(String rejectionMessage) {
            // A rejection fails the callback with REJECTED_REQUEST, which is separate from the
            // reasons used for decode or handler failures.
            callback.fail(
                ErrorReasonException.REJECTED_REQUEST,
                rejectionMessage);
        }
    }

    /**
     * Service for receiving requests.
     *
     */
    private static class RequestReceiverService
        extends AbstractCommandService<
            MessagingClientForwardSendRequest,
            MessagingResponse,
            InternalSession> {

        @Override
        protected void safeOnRequest(
                InternalSession session,
                MessagingClientForwardSendRequest request,
                CommandService.ServiceCallback<MessagingResponse> callback) throws
                NoSuchConversationException {

            Pair<MessagingClientForwardSendRequest, CommandService.ServiceCallback<MessagingResponse>>
                input = Pair.of(request, callback);

            // No reply is sent here; the callback travels in the pair and is answered later by the
            // adapter or the responder. If no conversation matches the context, respond throws
            // NoSuchConversationException.
            session.getConversations().respond(request.getContext(), input);
        }
    }

}
