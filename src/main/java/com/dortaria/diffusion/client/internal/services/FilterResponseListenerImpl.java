/*
 * Sends one request to the sessions picked by a selector and filter name, then passes each
 * session's reply to a caller's callback. The constructor registers a receiver for FILTER_RESPONSE
 * commands. sendFilterRequest opens a conversation whose handler decodes replies, and sends the
 * request under that conversation's id. Each incoming FilterResponse is handed to the conversation
 * named by its context, which runs the handler once per reply. When the send command completes,
 * the conversation is answered with null so that it is removed if still present.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.IncompatibleDatatypeException;
import com.dortaria.diffusion.client.features.control.topics.MessagingControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrors;
import com.dortaria.diffusion.command.commands.control.client.FilterResponse;
import com.dortaria.diffusion.command.commands.control.client.MessagingClientFilterSendRequest;
import com.dortaria.diffusion.command.commands.control.client.MessagingResponse;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.conversation.AbstractResponseHandler;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * Sends filtered requests and receives their responses.
 *
 */
@Immutable
public final class FilterResponseListenerImpl extends AbstractRegistration implements FilterResponseListener {

    /**
     * Logs exceptions thrown by a caller's onResponse so they are not passed back into the
     * conversation dispatch.
     */
    private static final Logger LOG = I18nLogger.getLogger(FilterResponseListenerImpl.class);

    private final InternalSession session;
    private final DataTypes dataTypes;

    /**
     * Constructor.
     *
     * @param session         the session to use
     * @param dataTypes       the {@link DataTypes}
     * @param serviceRegistry the service registry
     */
    public FilterResponseListenerImpl(
            InternalSession session,
            DataTypes dataTypes,
            MutableServiceRegistry serviceRegistry) {

        super(session);
        // Registering here means FILTER_RESPONSE commands reach the receiver below, which routes
        // them to conversations opened by sendFilterRequest.
        serviceRegistry.add(StandardServices.FILTER_RESPONSE, new FilterResponseResultReceiver());
        this.session = session;
        this.dataTypes = dataTypes;
    }

    /**
     * The returned future carries the send command's result, a count or parser errors; per-session
     * replies arrive separately, through the callback.
     */
    @Override
    public <T, R> CompletableFuture<CountOrParserErrors> sendFilterRequest(
            String selector,
            String filterName,
            T request,
            Class<T> requestClass,
            Class<R> responseClass,
            MessagingControl.FilteredRequestCallback<? super R> callback) {

        // The data type is chosen by the request class and sent inside the command, together with
        // the bytes it produced from the request.
        DataType dataType = dataTypes.getByClass(requestClass);
        ConversationSet conversations = session.getConversations();
        ServiceReference serviceReference = session.getServiceLocator().obtainService(
                StandardServices.MESSAGING_FILTER_SENDER);

        // The conversation must exist before sending because its id travels in the command and
        // comes back as the context of every reply.
        ConversationId conversationId = conversations.newConversation(new FilterResponseHandler<>(callback, responseClass));

        // whenComplete runs on success and on failure, so the conversation is cleared either way,
        // and the returned future completes with the same result or exception.
        return serviceReference.sendCommand(
                new MessagingClientFilterSendRequest(
                        conversationId,
                        selector,
                        filterName,
                        dataType,
                        ArrayIBytes.toIBytes(dataType.toBytes(request))
                )
        )
                .whenComplete((errors, throwable) -> {
                    // Once the send completes, respond to the conversation to remove it from the
                    // conversation set if it is still present.
                    conversations.respondIfPresent(conversationId, null);
                });
    }

    /**
     * Receiver to retrieve the result of a sent command.
     */
    private static final class FilterResponseResultReceiver
            extends AbstractCommandService<FilterResponse, Void, InternalSession> {

        /**
         * The response's context is the conversation id sent with the request; respond may throw
         * NoSuchConversationException if that conversation has already been removed.
         */
        @Override
        protected void safeOnRequest(
                InternalSession controlClientImpl,
                FilterResponse sendFilterResponse,
                CommandService.ServiceCallback<Void> callback
        ) throws NoSuchConversationException {
            // Deliver the response to the waiting conversation
            controlClientImpl
                    .getConversations()
                    .respond(sendFilterResponse.getContext(), sendFilterResponse);
        }
    }

    /**
     * Handles replies for one sendFilterRequest call; R is the type the caller asked each reply to
     * be read as.
     */
    private static final class FilterResponseHandler<R> extends AbstractResponseHandler<FilterResponse> {

        private final MessagingControl.FilteredRequestCallback<? super R> callback;
        private final Class<R> responseType;

        private FilterResponseHandler(
                MessagingControl.FilteredRequestCallback<? super R> callback,
                Class<R> responseType
        ) {
            super(FilterResponse.class);
            this.callback = callback;
            this.responseType = responseType;
        }

        /**
         * A discarded conversation is reported once through onError, with the throwable converted
         * to an error reason.
         */
        @Override
        public void onDiscard(ConversationId conversationId, Throwable throwable) {
            callback.onError(ErrorReasonException.serviceExceptionToErrorReason(throwable));
        }

        @Override
        protected boolean onTypedResponse(ConversationId conversationId, FilterResponse response) {
            // Null comes only from the send-completion step, and returning true ends the
            // conversation.
            if (response == null) {
                return true;
            }

            InternalSessionId sessionId = response.getSessionId();
            MessagingResponse messagingResponse = response.getResponse();
            ErrorReason errorReason = response.getErrorReason();

            // A server error for one session goes to onResponseError with that session's id;
            // replies from other sessions are still delivered.
            if (errorReason != null) {
                callback.onResponseError(sessionId, ErrorReasonException.toApiException(errorReason, errorReason.getDescription()));
            } else {
                DataType dataType = messagingResponse.getDataType();
                // The type is checked before reading; a reply whose data type cannot be read as
                // responseType goes to the else branch as an IncompatibleDatatypeException.
                if (dataType.canReadAs(responseType)) {
                    R typedResponse;
                    try {
                         // The cast is unchecked; it relies on readAs returning an instance of
                         // responseType.
                         typedResponse = (R) dataType.readAs(responseType, messagingResponse.getResponse());
                    } catch (InvalidDataException e) {
                        callback.onResponseError(sessionId, e);
                        // A decoding failure affects only this reply, so the conversation stays
                        // open for later ones.
                        return false;
                    }
                    // An exception from the caller's callback is logged rather than rethrown, so
                    // it cannot disturb delivery of later replies.
                    try {
                        callback.onResponse(sessionId, typedResponse);
                    }
                    catch (Exception e) {
                        LOG.error("MESSAGING_FILTER_EXCEPTION", this.callback, e);
                    }
                } else {
                    // The response data type cannot be read as the requested type
                    callback.onResponseError(
                            sessionId,
                            new IncompatibleDatatypeException(
                                            "The server sent a " + dataType + " which cannot be read as a " + responseType)
                    );
                }
            }

            // False keeps the conversation open, since more sessions may still reply.
            return false;
        }
    }
}
