/*
 * Registers a remove-topics will for a topic path with the server and returns a handle whose close
 * deregisters it. The future-based method sends the registration command and turns a SUCCESS
 * result into a Registration whose close sends the deregistration command with the same
 * parameters. The handler-based method opens a conversation before sending. It then feeds the
 * server's result into that conversation as one of three static actions, so the inner Handler
 * moves from REGISTERING to ACTIVE or CLOSED and tells the TopicTreeHandler of each change. Both
 * methods use the two service references obtained once from the session's service locator at
 * construction.
 */
package com.dortaria.diffusion.client.internal.services.wills;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.TopicTreeHandler;
import com.dortaria.diffusion.client.features.HandlerConflictException;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.registration.TopicWillParameters;
import com.dortaria.diffusion.control.registration.WillRegistrationResult;
import com.dortaria.diffusion.conversation.AbstractResponseHandler;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;

/**
 * Implementation of {@link SessionWillRegistration }.
 *
 */
public class SessionWillRegistrationImpl implements SessionWillRegistration {

    /**
     * A strategy object delivered as a conversation response: each action notifies the user's
     * handler and returns the state the Handler stores next.
     */
    private interface RegistrationHandlerAction {

        enum State {
            REGISTERING,
            ACTIVE,
            CLOSED
        }

        /**
         * Returning CLOSED makes Handler.onTypedResponse return true; ACTIVE returns false.
         */
        State onResponse(
            State state,
            TopicWillParameters parameters,
            TopicTreeHandler handler,
            Registration closeAction);
    }

    private static final RegistrationHandlerAction REGISTRATION_SUCCESS_ACTION =
        new RegistrationHandlerAction() {
            @Override
            public final State onResponse(
                State state,
                TopicWillParameters parameters,
                TopicTreeHandler handler,
                Registration closeAction) {
                // closeAction is the Registration built in Handler.onOpen, so the user receives
                // the means to deregister with the success notice.
                handler.onRegistered(parameters.getTopicPath(), closeAction);
                return State.ACTIVE;
            }
        };

    private static final RegistrationHandlerAction REGISTRATION_CONFLICT_ACTION =
        new RegistrationHandlerAction() {
            @Override
            public final State onResponse(
                State state,
                TopicWillParameters parameters,
                TopicTreeHandler handler,
                Registration closeAction) {
                // No Registration is passed because nothing was registered, and CLOSED is returned
                // so the conversation does not stay open.
                handler.onError(parameters.getTopicPath(), ErrorReason.TOPIC_TREE_REGISTRATION_CONFLICT);
                return State.CLOSED;
            }
        };

    private static final RegistrationHandlerAction CLOSE_ACTION =
        new RegistrationHandlerAction() {
            @Override
            public final State onResponse(
                State state,
                TopicWillParameters parameters,
                TopicTreeHandler handler,
                Registration closeAction) {
                // Delivered by the Registration's close only after the deregistration command
                // completes without error.
                handler.onClose(parameters.getTopicPath());
                return State.CLOSED;
            }
        };

    private final InternalSession session;
    private final ServiceReference<TopicWillParameters, WillRegistrationResult>
        registrationService;
    private final ServiceReference<TopicWillParameters, Void>
        deregistrationService;

    /**
     * Constructor.
     *
     * @param session {@link InternalSession}.
     */
    public SessionWillRegistrationImpl(InternalSession session) {
        this.session = session;
        final ServiceLocator serviceLocator = session.getServiceLocator();

        registrationService =
            serviceLocator.obtainService(StandardServices.TOPIC_SCOPED_WILL_REGISTRATION);
        deregistrationService =
            serviceLocator.obtainService(StandardServices.TOPIC_SCOPED_WILL_DEREGISTRATION);
    }

    @Override
    public CompletableFuture<Registration> registerRemoveTopics(
        final String topicPath) {
        // The same parameters object is later sent to the deregistration service, so the server
        // sees the same path and will.
        final TopicWillParameters parameters = new TopicWillParameters(
            topicPath,
            TopicWillParameters.Will.REMOVE_TOPICS);

        // Generate a registration, the closure of Registration is a
        // pending callback to deregister.
        // Registration shouldn't close until server confirms

        final Function<WillRegistrationResult, Registration> registrationGenerator =
            new Function<WillRegistrationResult, Registration>() {
                @Override
                public Registration apply(WillRegistrationResult result) {
                    // Throwing inside thenApply completes the returned future exceptionally with
                    // this exception; only SUCCESS yields a Registration.
                    if (result != WillRegistrationResult.SUCCESS) {
                        throw new HandlerConflictException(
                            "Failed to register removeTopicsWithSessionAction for topic path '"
                                + topicPath + "' : " + result);
                    }
                    return new Registration() {
                        @Override
                        public CompletableFuture<?> close() {
                            // Each call sends the deregistration command; the identity function
                            // keeps the Void result, so the returned future's type matches close.
                            return deregistrationService.sendCommand(
                                parameters).thenApply(Functions.<Void>identity());
                        }
                    };
                }
            };

        return registrationService.sendCommand(parameters).thenApply(
            registrationGenerator);
    }

    @Override
    public void registerRemoveTopics(String topicPath, TopicTreeHandler handler) {
        final TopicWillParameters parameters = new TopicWillParameters(
            topicPath,
            TopicWillParameters.Will.REMOVE_TOPICS);
        // The conversation is created before the command is sent, so cid exists by the time the
        // response callback uses it.
        final ConversationSet conversations = session.getConversations();
        final Handler responseHandler = new Handler(parameters, handler);
        // responseHandler::onOpen is given the new conversation id and builds the Registration
        // that closes through that same conversation.
        final ConversationId cid =
            conversations.newConversation(
                responseHandler::onOpen,
                responseHandler);

        registrationService.sendCommand(
            parameters,
            new ReferenceCallback<WillRegistrationResult>() {
                @Override
                public void onResponse(WillRegistrationResult result) {
                    // For example, a SUCCESS result moves the Handler to ACTIVE and calls
                    // onRegistered; every other result is treated as a conflict and moves it to
                    // CLOSED.
                    switch (result) {
                        case SUCCESS:
                            conversations.respondIfPresent(cid, REGISTRATION_SUCCESS_ACTION);
                            break;
                        default:
                            conversations.respondIfPresent(cid, REGISTRATION_CONFLICT_ACTION);
                            break;
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    // A failed send discards the conversation, which reaches Handler.onDiscard and
                    // reports the error to the user's handler.
                    conversations.discard(cid, e);
                }
            });
    }

    /**
     * Per-registration response handler; AbstractResponseHandler is given
     * RegistrationHandlerAction.class as the response type, and onTypedResponse receives responses
     * as actions.
     */
    private final class Handler extends AbstractResponseHandler<RegistrationHandlerAction>
    {
        /**
         * Set in onOpen and handed to the success action as closeAction.
         */
        private Registration registration;
        /**
         * volatile because it is written from response, discard and deregistration callbacks
         * rather than only from the registering thread.
         */
        private volatile RegistrationHandlerAction.State state = RegistrationHandlerAction.State.REGISTERING;
        private final TopicWillParameters parameters;
        private final TopicTreeHandler registrationHandler;

        private Handler(
            TopicWillParameters parameters,
            TopicTreeHandler registrationHandler) {
            super(RegistrationHandlerAction.class);
            this.parameters = parameters;
            this.registrationHandler = registrationHandler;
        }

        void onOpen(final ConversationId id) {
            final CompletableFuture<Void> future = new WaitProtectedCompletableFuture<>();
            registration = () -> {
                // Once the future has completed, later close calls return it without sending
                // another deregistration command.
                if (!future.isDone()) {
                    deregistrationService.sendCommand(parameters).whenComplete((v, e) -> {
                        final ConversationSet set = session.getConversations();
                        if (e == null) {
                            // respondIfPresent does nothing if the conversation has already ended,
                            // for example after a conflict or discard.
                            set.respondIfPresent(id, CLOSE_ACTION);
                            future.complete(null);
                        }
                        else {
                            // Discarding routes the failure to onDiscard, so the user's handler
                            // gets onError rather than onClose.
                            set.discard(id, e);
                            future.completeExceptionally(e);
                        }
                    });
                }
                return future;
            };
        }

        @Override
        protected boolean onTypedResponse(ConversationId id, RegistrationHandlerAction action) {
            state = action.onResponse(state, parameters, registrationHandler, registration);
            // Returning true only when the action produced CLOSED; ACTIVE returns false.
            return state == RegistrationHandlerAction.State.CLOSED;
        }

        @Override
        public void onDiscard(ConversationId id, Throwable throwable) {
            // The throwable is converted by ErrorReasonException.localExceptionToErrorReason so
            // the user sees an ErrorReason, the same type the conflict path reports.
            registrationHandler.onError(
                parameters.getTopicPath(),
                ErrorReasonException.localExceptionToErrorReason(throwable));
            state = RegistrationHandlerAction.State.CLOSED;
        }
    }
}
