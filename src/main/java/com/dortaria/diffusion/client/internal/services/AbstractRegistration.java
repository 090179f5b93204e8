package com.dortaria.diffusion.client.internal.services;

import static com.dortaria.diffusion.client.internal.services.AbstractRegistration.ResponseHandlerState.ACTIVE;
import static com.dortaria.diffusion.client.internal.services.AbstractRegistration.ResponseHandlerState.CLOSED;
import static com.dortaria.diffusion.client.internal.services.AbstractRegistration.ResponseHandlerState.REGISTERING;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.registration.ControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.ControlRegistrationRequestImpl;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationParameters;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationRequest;
import com.dortaria.diffusion.conversation.AbstractResponseHandler;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Abstract implementation class for handling registration conversations.
 *
 */
@Immutable
abstract class AbstractRegistration {
    private static final Logger LOG = I18nLogger.getLogger(AbstractRegistration.class);

    private final InternalSession internalSession;

    /**
     * Constructor.
     *
     * @param internalSession the session
     */
    AbstractRegistration(InternalSession internalSession) {
        this.internalSession = internalSession;
    }

    /**
     * @return the session associated with this registration
     */
    protected final InternalSession getInternalSession() {
        return internalSession;
    }

    /**
     * Send a command to register a server control handler and set up the
     * conversation.
     *
     * @param registrationParameters
     *            the registration request parameters
     * @param adapter
     *            the handler adapter
     * @param <T>
     *            the adapter response type
     */
    protected final <T> void registerServerControlHandler(ControlRegistrationParameters registrationParameters,
            HandlerAdapter<T> adapter) {
        final ServiceReference registrationService =
                internalSession.getServiceLocator().obtainService(StandardServices.SERVER_CONTROL_REGISTRATION);

        final ServiceReference deregistrationService =
                internalSession.getServiceLocator().obtainService(StandardServices.SERVER_CONTROL_DEREGISTRATION);

        // The conversation is created before the request is sent, so its id can go in the request.
        // The deregister function reuses the same parameters and runs on close or when a handler
        // callback fails.
        final ConversationId cid = createConversation(adapter,
                id -> deregistrationService.sendCommand(registrationParameters));

        // The server's reply comes back through RegistrationReferenceCallback. Success becomes an
        // ACTIVE response on the conversation, and failure discards the conversation.
        registrationService
                .sendCommand(new ControlRegistrationRequestImpl(registrationParameters, cid),
                        new RegistrationReferenceCallback(cid));
    }

    /**
     * Send a command to register a topic control handler and set up the
     * conversation.
     *
     * @param registrationParameters
     *            the registration request parameters
     * @param adapter
     *            the handler adapter
     * @param <T>
     *            the adapter response type
     */
    protected final <T> void registerTopicControlHandler(TopicControlRegistrationParameters registrationParameters,
            HandlerAdapter<T> adapter) {
        final ServiceReference registrationService =
                internalSession.getServiceLocator().obtainService(StandardServices.TOPIC_CONTROL_REGISTRATION);

        final ServiceReference deregistrationService =
                internalSession.getServiceLocator().obtainService(StandardServices.TOPIC_CONTROL_DEREGISTRATION);

        final ConversationId cid = createConversation(adapter,
                id -> deregistrationService.sendCommand(registrationParameters));

        registrationService
                .sendCommand(new TopicControlRegistrationRequest(registrationParameters, cid),
                        new RegistrationReferenceCallback(cid));
    }

    /**
     * Create a conversation.
     *
     * @param adapter
     *            the call back adapter
     * @param deregister
     *            function to execute to deregister the handler
     * @param <T>
     *            the adapter response type
     *
     * @return the newly created conversation ID
     */
    protected final <T> ConversationId createConversation(
            final HandlerAdapter<T> adapter,
            final Function<ConversationId, CompletableFuture<Void>> deregister) {

        final ConversationHandler<?> conversationHandler = new ConversationHandler<>(adapter, deregister);

        // onOpen receives the new conversation id and builds the Registration that is passed to
        // the adapter once ACTIVE arrives.
        return getInternalSession().getConversations()
                .newConversation(conversationHandler::onOpen, conversationHandler);
    }

    /**
     * A message handler for registration conversations.
     *
     *
     * @param <T>
     *            the expected response type
     */
    private final class ConversationHandler<T> extends AbstractResponseHandler<Object> {
        private final HandlerAdapter<T> adapter;
        private final Function<ConversationId, CompletableFuture<Void>> deregister;
        /**
         * Assigned in onOpen and read when the ACTIVE response is handled.
         */
        private InternalRegistration registration;
        /**
         * Written on the response and discard paths. onDiscard reads it to tell a failed
         * registration (still REGISTERING) from a session closing after activation.
         */
        private volatile ResponseHandlerState state = REGISTERING;

        ConversationHandler(HandlerAdapter<T> adapter, Function<ConversationId, CompletableFuture<Void>> deregister) {
            super(Object.class);
            this.adapter = adapter;
            this.deregister = deregister;
        }

        void onOpen(final ConversationId cid) {
            registration = new InternalRegistration() {

                @Override
                public ConversationId getConversationId() {
                    return cid;
                }

                @Override
                public CompletableFuture<?> close() {

                    // A successful deregistration delivers CLOSED through the conversation, so
                    // closeHandler runs in onTypedResponse like any other response. A failed
                    // deregistration discards the conversation with that error, which reaches
                    // onDiscard and then the adapter's onError.
                    return deregister.apply(cid).whenComplete((v, e) -> {
                        ConversationSet conversations = internalSession.getConversations();
                        if (e == null) {
                            conversations.respondIfPresent(cid, CLOSED);
                        }
                        else {
                            conversations.discard(cid, e);
                        }
                    });
                }
            };
        }

        @Override
        public boolean onTypedResponse(ConversationId cid, Object r) {
            // CLOSED and ACTIVE are enum sentinels compared by identity. CLOSED is the only
            // response for which true is returned. An exception from closeHandler is only logged,
            // so state still becomes CLOSED.
            if (r == CLOSED) {
                try {
                    adapter.closeHandler();
                }
                catch (Exception e) {
                    LOG.error("REGISTERED_HANDLER_EXCEPTION", adapter, e);
                }
                state = CLOSED;
                return true;
            }

            try {
                if (r == ACTIVE) {
                    adapter.activateHandler(registration);
                    state = ACTIVE;
                }
                else {
                    // Any other response is a handler payload. A payload of the wrong type fails
                    // here with ClassCastException inside the try, which closes the handler.
                    @SuppressWarnings("unchecked")
                    T typedResponse = (T) r;
                    adapter.respondToHandler(typedResponse);
                }
            }
            catch (Exception e) {
                // Any exception from the adapter ends the registration in two ways. The local
                // conversation is discarded, which reaches onDiscard and then onError. The server
                // is asked to deregister, and a failure of that request is only logged at debug
                // level.
                LOG.error("REGISTERED_HANDLER_EXCEPTION", adapter, e);
                // any exception means that the handler must be closed.
                internalSession.getConversations().discard(cid, new RegisteredHandlerException(e));

                deregister.apply(cid).exceptionally(e1 -> {
                    LOG.debug("Failed to deregister {} with the server", adapter, e1);
                    return null;
                });

            }

            // false keeps the conversation open for further requests.
            return false;
        }

        @Override
        public void onDiscard(ConversationId cid, Throwable e) {
            try {
                // A session that closes before registration completed is reported as an error, so
                // a pending registration future fails rather than being left incomplete.
                if (state != REGISTERING && e instanceof SessionClosedException) {
                    adapter.onSessionClosed(e);
                }
                else {
                    adapter.onError(e);
                }
            }
            catch (Exception e1) {
                LOG.error("REGISTERED_HANDLER_EXCEPTION", adapter, e1);
            }

            // Set even when the adapter throws.
            state = CLOSED;
        }
    }

    /**
     * The possible states of a registered message handler.
     */
    protected enum ResponseHandlerState {
        /**
         * 1. The client is registering with the server for the handler.
         */
        REGISTERING,

        /**
         * 2. The client is registered with the server and the handler is
         * available for callbacks.
         */
        ACTIVE,

        /**
         * 3. The client is no longer registered with the server and therefore
         * the handler is closed.
         */
        CLOSED
    }

    /**
     * A registration adapter methods that bridges the gap between a handler's
     * event stream and client callback execution.
     *
     *
     * @param <T>
     *            the expected type of the handler responses
     */
    protected interface HandlerAdapter<T> {
        /**
         * Pass the {@link Registration} back to the origin of the registration
         * request. Typically this is done to complete a {@link CompletableFuture}
         * that was returned by the register method.
         *
         * @param registration the newly active registration
         */
        void activateHandler(InternalRegistration registration);

        /**
         * The session has closed, inform the handler.
         *
         * @param e the exception (if any) causing the session to close
         */
        void onSessionClosed(Throwable e);

        /**
         * Inform the handler that the registration has failed.
         *
         * @param e the exception that caused the registration to fail
         */
        void onError(Throwable e);

        /**
         * Inform the handler that the registration has ended.
         */
        void closeHandler();

        /**
         * Handle a response from the message handler.
         *
         * @param response the typed responses to the request
         */
        void respondToHandler(T response);
    }

    /**
     * An abstract implementation of an adapter for handlers where either
     * success or error is signalled by the {@link Registration} future
     * exposed externally for client use.
     */
    protected abstract static class AbstractHandlerAdapter<T> implements HandlerAdapter<T> {
        private final CompletableFuture<Registration> registrationFuture;

        protected AbstractHandlerAdapter(WaitProtectedCompletableFuture<Registration> registrationFuture) {
            this.registrationFuture = registrationFuture;
        }

        @Override
        public final void activateHandler(InternalRegistration registration) {
            // If the future is already complete, this call has no effect.
            registrationFuture.complete(registration);
        }

        @Override
        public final void onError(Throwable e) {
            // completeExceptionally returns false once the future is done, so an error after
            // activation goes to reportPostRegistrationError instead.
            if (!registrationFuture.completeExceptionally(ErrorReasonException.toApiException(e))) {
                // The handler future has already been completed so the error
                // must be due to an exception in the handler callback.
                reportPostRegistrationError(e);
            }
        }

        @Override
        public final void onSessionClosed(Throwable e) {
            // onDiscard only calls this after the handler left REGISTERING, so the future is
            // already complete.
            reportPostRegistrationError(e);
        }

        /**
         * Report an error that occurred after the registration future was
         * completed.
         *
         * @param e the error
         */
        protected abstract void reportPostRegistrationError(Throwable e);
    }

    /**
     * An abstract implementation of an adapter for handlers where a closed
     * session is reported as an error.
     */
    protected abstract static class AbstractCallbackHandlerAdapter<T> implements HandlerAdapter<T> {

        @Override
        public final void onSessionClosed(Throwable e) {
            // Callback-style handlers see a session closure as an ordinary error.
            onError(e);
        }
    }

    /**
     * An abstract implementation of an adapter for handlers where errors are
     * reported to the session error handler and the handler is then closed.
     *
     */
    protected abstract class AbstractLegacyHandlerAdapter<T> implements HandlerAdapter<T> {

        @Override
        public final void onError(Throwable e) {
            // Legacy handlers have no registration future. Errors go to the session error handler,
            // then the handler is closed. A session closure only closes the handler.
            getInternalSession().getErrorHandler().notifyError(new SessionErrorImpl(e.toString(), e));
            closeHandler();
        }

        @Override
        public final void onSessionClosed(Throwable e) {
            closeHandler();
        }
    }

    /**
     * Callback that forwards the outcome of a registration request to the
     * registration conversation.
     */
    @ThreadSafe
    protected class RegistrationReferenceCallback
            implements ReferenceCallback<Void> {
        private final ConversationId cid;

        /**
         * Create a callback for the given conversation.
         *
         * @param cid
         *            the conversation to which responses are sent
         */
        RegistrationReferenceCallback(ConversationId cid) {
            this.cid = cid;
        }

        @Override
        public final void onResponse(Void r) {
            // The server accepted the registration, so the handler becomes active.
            internalSession.getConversations().respondIfPresent(cid, ACTIVE);
        }

        @Override
        public final void onFailure(Throwable failure) {
            // The failure reaches onDiscard while still REGISTERING, and so goes to the adapter's
            // onError.
            internalSession.getConversations().discard(cid, failure);
        }
    }
}
