package com.dortaria.diffusion.v4.adapters;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.receiver.NullServiceCallback;
import com.dortaria.diffusion.command.serialisers.SerialiserVersionLookup;
import com.dortaria.diffusion.command.services.ServiceRegistry;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.io.bytes.IBytesInputStream;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.SerialisationContext;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.WriteSerialiser;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.logs.i18n.I18nUtils;
import com.dortaria.diffusion.message.MessageTypes;
import com.dortaria.diffusion.message.ParseMessageException;
import com.dortaria.diffusion.message.Sender;
import com.dortaria.diffusion.message.ServiceMessage;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import net.jcip.annotations.Immutable;

/** Handles incoming {@link ServiceMessage} and translates them to calls on
 * {@link CommandService}. Any registered command services will be looked up in the {@link ServiceRegistry} when a
 * request is received and the responses/errors are translated in {@link ServiceMessage}s to be sent to the remote
 * peer.
 *
 * @param <E> the type that represents a network peer
 */
@SuppressWarnings("MethodCount")
public final class ServiceAdapter<E> implements ServiceMessageHandler<E> {
    private static final I18nLogger LOG = I18nLogger.getLogger(ServiceAdapter.class);
    private final ServiceRegistry<? super E> serviceRegistry;
    private final SerialiserVersionLookup serialiserLookup;
    private final SerialisationContext serialisers;
    private final InboundServiceContext<E> serviceContext;

    /**
     * Create.
     *
     * @param serviceRegistry for looking up service implementation.
     * @param serialiserLookup for looking up correct serialisers for requested service.
     * @param serialisers to make.
     * @param serviceContext for any differing server/client behaviour.
     */
    public ServiceAdapter(
            ServiceRegistry<? super E> serviceRegistry,
            SerialiserVersionLookup serialiserLookup,
            SerialisationContext serialisers,
            InboundServiceContext<E> serviceContext) {

        this.serviceRegistry = serviceRegistry;
        this.serialiserLookup = serialiserLookup;
        this.serialisers = serialisers;
        this.serviceContext = serviceContext;
    }

    /**
     * Send a remote service a request
     *
     * @param targetConnection the connection to the remote peer
     * @param serviceId the ID of the remote service
     * @param cid the correlation ID for the request
     * @param requestSerialiser a serialiser for the request type
     * @param requestPayload the request payload
     * @param <C> the request type
     */
    public static <C> void sendRequest(
        Sender targetConnection,
        int serviceId,
        long cid,
        WriteSerialiser<? super C> requestSerialiser,
        C requestPayload) {

        // Static because it uses no adapter state; the sending side calls it with a correlation ID
        // already allocated for the conversation.
        targetConnection.send(
            ServiceMessage.createRequest(serviceId, cid, requestSerialiser, requestPayload));
    }

    /**
     * @param <C> the response type
     * @param targetConnection to send response to.
     * @param serviceId that has responded.
     * @param cid of conversation.
     * @param responseSerialiser for response.
     * @param responsePayload response.
     */
    private static <C> void sendResponse(
        Sender targetConnection,
        int serviceId,
        long cid,
        WriteSerialiser<? super C> responseSerialiser,
        C responsePayload) {

        targetConnection.send(
            ServiceMessage.createResponse(serviceId, cid, responseSerialiser, responsePayload));
    }

    /**
     * Sends an error to a service originator.
     *
     * @param session to send error to.
     * @param connection A connection to a peer through which to send the service error
     * @param serviceId the ID of the target service
     * @param cid the correlation id for the transaction
     * @param reason the error reason
     * @param message the reason for the failure.
     */
    private void sendError(
        E session, Sender connection, int serviceId, long cid, ErrorReason reason, String message) {
        LOG.debug("Sending error {}: {} to {}", reason, message, session);

        ServiceMessage errorResponse;
        // Peers below protocol 12 only receive the reasons toLegacyErrorReason lets through; any
        // other reason reaches them as COMMUNICATION_FAILURE.
        if (serviceContext.getProtocolVersion(session).isAtLeast(ProtocolVersion.PROTOCOL_12_VERSION)) {
            errorResponse = ServiceMessage.createError(serviceId, cid, reason, message);
        }
        else {
            errorResponse = ServiceMessage.createError(serviceId, cid, toLegacyErrorReason(reason), message);
        }
        connection.send(errorResponse);
    }

    /**
     * Convert the error into a legacy form.  If the error is unknown to the receiving client then
     * the error is converted into COMMUNICATION_FAILURE.
     *
     * @param reason The {@link ErrorReason} to be sent
     * @return {@link ErrorReason} on the legacy client version
     */
    private static ErrorReason toLegacyErrorReason(ErrorReason reason) {
        // Only these two reasons pass through unchanged for legacy peers. Any other reason a
        // legacy peer can handle must be added here, or it is collapsed.
        if (reason == ErrorReason.ACCESS_DENIED
            || reason == ErrorReason.TOPIC_TREE_REGISTRATION_CONFLICT) {
            return reason;
        }

        return ErrorReason.COMMUNICATION_FAILURE;
    }

    @Override
    public void handleServiceMessage(E session, Sender sender, ServiceMessage serviceMessage)
        throws ParseMessageException {

        // The body is read in a fixed order: service ID, then conversation ID. What remains in the
        // stream is the payload for the type-specific handler.
        final IBytesInputStream stream = serviceMessage.getBody().asInputStream();

        final int serviceId = ServiceMessage.parseServiceId(stream);
        final long cid = ServiceMessage.parseConversationId(stream);

        handleServiceMessage(session, sender, serviceMessage.getMessageType(), serviceId, cid, stream);
    }

    @SuppressWarnings("fallthrough")
    void handleServiceMessage(
        E session,
        Sender sender,
        int messageType,
        int serviceId,
        long cid,
        IBytesInputStream stream) {

        // Message types: 0 = request, 1 = response, 2 = error
        switch (messageType) {
        case MessageTypes.SERVICE_REQUEST:
            // Client type is only needed for requests, where it selects the serialisers.
            final ClientSummary.ClientType clientType = this.serviceContext.getClientType(session);

            handleRequest(session, sender, clientType, serviceId, cid, stream);
            break;

        case MessageTypes.SERVICE_RESPONSE:
            handleResponse(session, cid, stream);
            break;

        case MessageTypes.SERVICE_ERROR:
            handleError(session, cid, stream);
            break;

        default:
            // Any type other than 0, 1 or 2 throws AssertionError, which is an Error, not a
            // ParseMessageException.
            throw new AssertionError("Invalid service message: " + messageType);
        }
    }

    /**
     * Handle an inbound service request. This will call the appropriate service implementation, or send an
     * error to the originator if no service is registered for the identifier.
     *
     * @param connection The connection to the originator of the request
     * @param clientType The type of the originating client
     * @param serviceId the service identifier
     * @param cid the correlation ID
     * @param requestStream the rest of the payload for the service request
     */
    private void handleRequest(
            E session,
            Sender connection,
            ClientSummary.ClientType clientType,
            int serviceId,
            long cid,
            IBytesInputStream requestStream) {

        // An unregistered ID is answered with an error to the originator rather than thrown, so
        // the remote conversation still completes.
        final CommandService<?, ?, ? super E> service = this.serviceRegistry.get(serviceId);

        if (service == null) {
            sendErrorServiceUnsupported(session, connection, serviceId, cid);
        }
        else {
            handleRequest(session, connection, clientType, serviceId, cid, requestStream, service);
        }
    }

    private <C, R> void handleRequest(
            E session,
            Sender connection,
            ClientSummary.ClientType clientType,
            int serviceId,
            long cid,
            IBytesInputStream requestStream,
            CommandService<C, R, ? super E> service) {

        final ProtocolVersion protocolVersion = this.serviceContext.getProtocolVersion(session);
        // Serialisers depend on service, client type and negotiated protocol. Null means this
        // service is not offered for that combination, and is reported the same way as an
        // unregistered service.
        final Pair<Class<? extends Serialiser<C>>, Class<? extends Serialiser<R>>> serialisers = this.serialiserLookup.serialisersFor(
            serviceId,
            clientType,
            protocolVersion.asByte());
        if (serialisers == null) {
            sendErrorServiceUnsupported(session, connection, serviceId, cid);
            return;
        }

        final Serialiser<R> responseSerialiser = this.serialisers.getInstance(serialisers.getSecond());
        final CommandService.ServiceCallback<R> callback;
        // One-way requests get a callback that sends nothing. This applies only to protocol 12
        // peers or later, so an older peer using the same ID value still gets a response.
        if (protocolVersion.isAtLeast(ProtocolVersion.PROTOCOL_12_VERSION)
            && cid == ConversationId.ONEWAY_CID.getId()) {
            callback = NullServiceCallback.nullServiceCallback();
        }
        else {
            callback = new ServiceCallbackImpl<>(session, connection, serviceId, cid, responseSerialiser);
        }

        // The callback already exists at this point, so a request that cannot be parsed is
        // answered through it.
        final Serialiser<C> commandSerialiser = this.serialisers.getInstance(serialisers.getFirst());
        try {
            this.serviceContext.onRequest(
                serviceId,
                commandSerialiser,
                responseSerialiser,
                service,
                session,
                requestStream,
                callback);
        }
        catch (IOException e) {
            LOG.debug("Failed to deserialise service request from {}", session, e);
            // A parse failure reaches the originator as COMMUNICATION_FAILURE with the exception
            // text, or is dropped for one-way requests.
            callback.fail(ErrorReason.COMMUNICATION_FAILURE, e.getMessage());
        }
    }

    /**
     * The inherited boolean marks completion. Exactly one of respond or fail may succeed;
     * compareAndSet keeps this true when they race across threads.
     */
    @Immutable
    private final class ServiceCallbackImpl<R> extends AtomicBoolean implements CommandService.ServiceCallback<R> {
        private final E session;
        private final Sender connection;
        private final int serviceId;
        private final long cid;
        private final Serialiser<R> responseSerialiser;

        /**
         * Constructor
         *
         * @param session the originator of the request
         * @param connection peer to receive our response.
         * @param serviceId that has responded.
         * @param cid of conversation.
         * @param responseSerialiser for response.
         */
        ServiceCallbackImpl(
                E session,
                Sender connection,
                int serviceId,
                long cid,
                Serialiser<R> responseSerialiser) {

            this.session = session;
            this.connection = connection;
            this.serviceId = serviceId;
            this.cid = cid;
            this.responseSerialiser = responseSerialiser;
        }

        @Override
        public void respond(R response) {
            // Marked before sending, so a second call throws even if this send is still running or
            // has failed.
            markDone("respond", response);
            sendResponse(connection, serviceId, cid, responseSerialiser, response);
        }

        @Override
        public void fail(ErrorReason reason, String message) {
            // A second completion throws here, before any error is sent.
            markDone("fail", reason);
            // A null or empty message is replaced by the reason's description, so the error text
            // is never blank.
            String errorMessage = message == null || message.isEmpty() ?  reason.getDescription() : message;
            sendError(this.session, this.connection, serviceId, cid, reason, errorMessage);
        }

        private void markDone(String action, Object arg) {
            if (!compareAndSet(false, true)) {
                throw new IllegalStateException(
                    "Can't " + action + " with '" + arg + "' as callback is complete - " + this);
            }
        }

        @Override
        public String toString() {
            return "Callback for request to service=" + this.serviceId + ", cid=" + this.cid + " from " + this.session;
        }
    }

    private void handleResponse(E session, long cid, InputStream payload) {
        this.serviceContext.getConversations(session).respondIfPresent(new ConversationId(cid), payload);
    }

    private void handleError(E session, long cid, InputStream payload) {
        final ConversationId conId = new ConversationId(cid);

        final ErrorReason errorReason;
        try {
            // The error body is read as a string message followed by an int32 code, in that order.
            final String errorMessage = EncodedDataCodec.readString(payload);
            final int errorCode = EncodedDataCodec.readInt32(payload);

            errorReason = new ErrorReason(errorCode, errorMessage);
        }
        catch (IOException e) {
            serviceContext.reportError(session, ErrorReason.COMMUNICATION_FAILURE);
            serviceContext.getConversations(session)
                .discard(
                    conId,
                    ErrorReasonException.toApiException(ErrorReason.COMMUNICATION_FAILURE, e.getMessage()));
            return;
        }

        // The remote code and message are kept together in one ErrorReason for both the report and
        // the discarded conversation.
        serviceContext.reportError(session, errorReason);
        serviceContext.getConversations(session).discard(conId, new ErrorReasonException(errorReason));
    }

    private void sendErrorServiceUnsupported(
        E connection, Sender sender, int serviceId, long cid) {

        // The message includes the service ID and the session, and is logged locally as well as
        // sent.
        final I18nLogger.Translation errorMessage =
            I18nUtils.formatMessage("COMMAND_ERROR_SERVICE_UNSUPPORTED", serviceId, connection);
        LOG.warn(errorMessage);
        // An unsupported service is sent as COMMUNICATION_FAILURE, not as a dedicated reason.
        sendError(connection, sender, serviceId, cid, ErrorReason.COMMUNICATION_FAILURE, errorMessage.getText());
    }
}
