/*
 * Lets a session register handlers that are told when a client's message queue crosses its lower
 * or upper threshold. The constructor adds one QueueEventHandlerService to the service registry
 * under QUEUE_EVENT_HANDLER. That service passes each incoming QueueEventRequest to the session
 * conversation named by the request's context, then acknowledges it with an empty response. Each
 * registerQueueEventHandler call registers a server control handler whose adapter receives those
 * requests and calls the matching method on the application handler. The stream form returns a
 * future that it shares with its adapter, while the legacy form has no future and instead tells
 * the handler through onActive.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.clients.ClientControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.QueueEventRequest;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.registration.ControlRegistrationParameters;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.ThreadSafe;

/**
 * An implementation of {@link QueueEventHandlerRegistration}.
 *
 */
@ThreadSafe
public final class QueueEventHandlerRegistrationImpl
    extends AbstractRegistration
    implements QueueEventHandlerRegistration {

    /**
     * Constructor.
     * @param session the session to which this instance is bound
     * @param serviceRegistry the mutable service registry
     */
    public QueueEventHandlerRegistrationImpl(
        InternalSession session,
        MutableServiceRegistry serviceRegistry) {

        super(session);
        // The service is added once per instance, so all handlers registered through this object
        // share it; requests reach a particular handler only through the conversation named in the
        // request context.
        serviceRegistry.add(
            StandardServices.QUEUE_EVENT_HANDLER,
            new QueueEventHandlerService());
    }

    @Override
    public CompletableFuture<Registration> registerQueueEventHandler(
            final ClientControl.QueueEventStream handler) {

        // The same future is both given to the adapter and returned, so the caller sees whatever
        // outcome the adapter records for this registration.
        final WaitProtectedCompletableFuture<Registration> future =
            new WaitProtectedCompletableFuture<>();

        registerServerControlHandler(
            new ControlRegistrationParameters(
                StandardServices.QUEUE_EVENT_HANDLER,
                ControlGroup.DEFAULT),
            new AbstractHandlerAdapter<QueueEventRequest>(future) {
                @Override
                public void respondToHandler(QueueEventRequest input) {
                    // LOWER_THRESHOLD_CROSSED goes to onLowerThresholdCrossed, while
                    // UPPER_THRESHOLD_CROSSED and any other event value fall through to
                    // onUpperThresholdCrossed; both receive the session id and that session's
                    // message queue policy.
                    switch (input.getQueueEvent()) {
                    case LOWER_THRESHOLD_CROSSED:
                        handler.onLowerThresholdCrossed(
                            input.getSessionId(),
                            input.getMessageQueuePolicy());
                        break;

                    case UPPER_THRESHOLD_CROSSED:
                    default:
                        handler.onUpperThresholdCrossed(
                            input.getSessionId(),
                            input.getMessageQueuePolicy());
                        break;
                    }
                }

                @Override
                protected void reportPostRegistrationError(Throwable error) {
                    // The stream callback takes an ErrorReason, so a throwable raised after
                    // registration is converted to one before it reaches the handler.
                    handler.onError(
                        ErrorReasonException.localExceptionToErrorReason(error));
                }

                @Override
                public void closeHandler() {
                    handler.onClose();
                }

                @Override
                public String toString() {
                    return handler.toString();
                }
            });
        return future;
    }

    @Override
    public void registerQueueEventHandler(
        final ClientControl.QueueEventHandler newHandler) {

        // Uses the same service and control group as the stream form, but through a legacy adapter
        // that takes no future, so success is reported only by activateHandler.
        registerServerControlHandler(
            new ControlRegistrationParameters(
                StandardServices.QUEUE_EVENT_HANDLER,
                ControlGroup.DEFAULT),
            new AbstractLegacyHandlerAdapter<QueueEventRequest>() {
                @Override
                public void activateHandler(InternalRegistration input) {
                    // Hands the handler the InternalRegistration once the registration becomes
                    // active.
                    newHandler.onActive(input);
                }

                @Override
                public void respondToHandler(QueueEventRequest input) {
                    // Same mapping as the stream form: anything other than a lower-threshold event
                    // is reported as an upper-threshold crossing.
                    switch (input.getQueueEvent()) {
                    case LOWER_THRESHOLD_CROSSED:
                        newHandler.onLowerThresholdCrossed(
                            input.getSessionId(),
                            input.getMessageQueuePolicy());
                        break;

                    case UPPER_THRESHOLD_CROSSED:
                    default:
                        newHandler.onUpperThresholdCrossed(
                            input.getSessionId(),
                            input.getMessageQueuePolicy());
                        break;
                    }
                }

                @Override
                public void closeHandler() {
                    newHandler.onClose();
                }

                @Override
                public String toString() {
                    return newHandler.toString();
                }
            });
    }

    /**
     * A service that receives queue events.
     *
     */
    private static final class QueueEventHandlerService
        extends AbstractCommandService<
            QueueEventRequest,
            Void,
            InternalSession> {

        public QueueEventHandlerService() {
        }

        @Override
        public void safeOnRequest(
                InternalSession session,
                QueueEventRequest request,
                CommandService.ServiceCallback<Void> callback) throws NoSuchConversationException {

            // The request is delivered before the server is acknowledged; if no conversation
            // matches the context, respond throws NoSuchConversationException and no
            // acknowledgement is sent.
            session.getConversations().respond(request.getContext(), request);
            // The service's response type is Void, so the acknowledgement carries null.
            callback.respond(null);
        }
    }

}
