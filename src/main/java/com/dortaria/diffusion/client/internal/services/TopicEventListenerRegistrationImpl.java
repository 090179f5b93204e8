/*
 * Lets a session be told when topics matching a selector gain or lose subscribers. The constructor
 * obtains the registration and deregistration service references once, and adds a TOPIC_EVENTS
 * command service that forwards each incoming TopicEventRequest to the conversation named by its
 * context. Both public register methods wrap the user's stream or listener in an adapter and pass
 * it to the private register. That method creates a conversation whose close action sends the
 * conversation ID to the deregistration service, then sends a registration request for the
 * selector. Each adapter maps HAS_SUBSCRIBERS and NO_SUBSCRIBERS events to the matching callback.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.topics.TopicEventRegistrationRequest;
import com.dortaria.diffusion.command.commands.control.topics.TopicEventRequest;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Registration of topic event handlers.
 */
@Immutable
public final class TopicEventListenerRegistrationImpl
    extends AbstractRegistration
    implements TopicEventListenerRegistration {

    /**
     * Obtained once in the constructor and shared by every registration this instance makes.
     */
    private final ServiceReference<TopicEventRegistrationRequest, Void> registration;
    /**
     * Receives only a ConversationId, which is the value createConversation passes to the close
     * action.
     */
    private final ServiceReference<ConversationId, Void> deregistration;

    /**
     * Constructor.
     *
     * @param session for the registrations
     * @param registry for the services
     */
    public TopicEventListenerRegistrationImpl(InternalSession session, MutableServiceRegistry registry) {
        super(session);
        registration =
            session.getServiceLocator()
                .obtainService(StandardServices.TOPIC_EVENT_REGISTRATION);
        deregistration =
            session.getServiceLocator()
                .obtainService(StandardServices.TOPIC_EVENT_DEREGISTRATION);
        // With ServiceRegistryImpl, building a second instance on the same registry throws
        // IllegalStateException, because TOPIC_EVENTS is already registered.
        registry.add(
            StandardServices.TOPIC_EVENTS,
            new TopicEventService()
        );
    }

    /**
     * The future goes into the stream adapter, which owns completing it with the Registration, and
     * it is returned without waiting for the server.
     */
    @Override
    public CompletableFuture<Registration> register(String topicSelector, TopicControl.TopicEventStream stream) {
        WaitProtectedCompletableFuture<Registration> future =
            new WaitProtectedCompletableFuture<>();

        register(topicSelector, new TopicEventStreamAdapter(future, stream));

        return future;
    }

    /**
     * Legacy form: the adapter keeps the selector so it can report it in every callback.
     */
    @Override
    public void register(String topicSelector, TopicControl.TopicEventListener listener) {
        register(topicSelector, new TopicEventListenerAdapter(listener, topicSelector));
    }

    /**
     * Create the topic event registration.
     *
     * @param selector the topic range to receive events for
     * @param handler the {@link HandlerAdapter} for the registration
     */
    private void register(String selector, HandlerAdapter<TopicEventRequest> handler) {
        // The conversation must exist before the registration request, whose payload carries its
        // ID. The method reference makes closing the conversation send that ID to the
        // deregistration service.
        ConversationId conversationId =
            createConversation(
                handler,
                deregistration::sendCommand);

        // RegistrationReferenceCallback is tied to the conversation ID, so the server's reply can
        // be matched to this registration.
        registration.sendCommand(
            new TopicEventRegistrationRequest(conversationId, selector),
            new RegistrationReferenceCallback(conversationId));
    }

    /**
     * Default implementation for service that handles details about
     * topic change notifications.
     */
    private static final class TopicEventService
        extends AbstractCommandService<TopicEventRequest, Void, InternalSession> {

        /**
         * Hands the event to the conversation named by its context, then acknowledges with null.
         * If no conversation matches, NoSuchConversationException propagates and no
         * acknowledgement is sent.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void safeOnRequest(
            InternalSession session,
            TopicEventRequest request,
            CommandService.ServiceCallback<Void> callback)
            throws NoSuchConversationException {

            session.getConversations().respond(
                request.getContext(),
                request);
            callback.respond(null);
        }
    }

    /**
     * Adapter for the old style {@link TopicControl.TopicEventListener}.
     */
    private static final class TopicEventListenerAdapter
        extends AbstractCallbackHandlerAdapter<TopicEventRequest> {
        private final String selector;
        private final TopicControl.TopicEventListener handler;

        /**
         * Constructor.
         *
         * @param handler to use
         * @param selector to report
         */
        TopicEventListenerAdapter(TopicControl.TopicEventListener handler, String selector) {
            this.handler = handler;
            this.selector = selector;
        }

        /**
         * Reports the selector together with the registration, which is the caller's only sign
         * that registration succeeded.
         */
        @Override
        public void activateHandler(InternalRegistration registration) {
            handler.onRegistered(selector, registration);
        }

        @Override
        public void respondToHandler(TopicEventRequest request) {
            // Only HAS_SUBSCRIBERS and NO_SUBSCRIBERS reach the listener; any other event type is
            // ignored.
            switch(request.getEventType()) {
                case HAS_SUBSCRIBERS:
                    handler.onHasSubscribers(request.getTopicPath());
                break;
                case NO_SUBSCRIBERS:
                    handler.onNoSubscribers(request.getTopicPath());
                break;
              default:
                break;
            }
        }

        /**
         * Errors are reported with the selector and converted to an error reason.
         */
        @Override
        public void onError(Throwable exception) {
            handler.onError(selector, ErrorReasonException.localExceptionToErrorReason(exception));
        }

        @Override
        public void closeHandler() {
            handler.onClose(selector);
        }

        @Override
        public String toString() {
            return handler.toString();
        }
    }

    /**
     * Adapter for the new style {@link TopicControl.TopicEventStream}.
     */
    private static final class TopicEventStreamAdapter
        extends AbstractHandlerAdapter<TopicEventRequest> {
        private final TopicControl.TopicEventStream stream;

        /**
         * Constructor.
         *
         * @param completion to wait on
         * @param handler to use
         */
        TopicEventStreamAdapter(WaitProtectedCompletableFuture<Registration> completion,
            TopicControl.TopicEventStream handler) {
            super(completion);
            this.stream = handler;
        }

        @Override
        public void respondToHandler(TopicEventRequest request) {
            // Same mapping as the listener adapter. There is no default case, so any other event
            // type produces no call.
            switch(request.getEventType()) {
                case HAS_SUBSCRIBERS:
                    stream.onHasSubscribers(request.getTopicPath());
                break;
                case NO_SUBSCRIBERS:
                    stream.onNoSubscribers(request.getTopicPath());
                break;
            }
        }

        /**
         * Only errors after registration reach the stream here; the stream itself has no selector
         * to report.
         */
        @Override
        public void reportPostRegistrationError(Throwable t) {
            stream.onError(ErrorReasonException.localExceptionToErrorReason(t));
        }

        @Override
        public void closeHandler() {
            stream.onClose();
        }

        @Override
        public String toString() {
            return stream.toString();
        }
    }
}
