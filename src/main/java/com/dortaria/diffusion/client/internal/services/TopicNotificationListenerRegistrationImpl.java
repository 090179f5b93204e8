/*
 * Lets a control client receive notifications about topics and choose which topics it watches. The
 * constructor registers two inbound services, one for topic events and one for descendant events.
 * Each service acknowledges the event and passes it to the conversation named by the event's cid.
 * registerListener opens one such conversation per listener and returns a future. The future
 * completes with a NotificationRegistrationImpl, whose select and deselect commands carry the same
 * conversation id, so events for the selected topics reach that listener's handler. The parser
 * held here is shared with every registration it creates.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.features.control.topics.TopicNotifications;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.topics.InternalNotificationEvent;
import com.dortaria.diffusion.command.commands.control.topics.TopicNotificationSelection;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of topic notification listener registrations.
 *
 */
@SuppressWarnings("PMD.ShortClassName")
public class TopicNotificationListenerRegistrationImpl extends AbstractRegistration
        implements TopicNotificationListenerRegistration {

    /**
     * Create a new instance.
     *
     * @param session        {@link InternalSession}
     * @param serviceRegistry {@link MutableServiceRegistry}
     * @param parser         TopicSelectorParser
     */
    public TopicNotificationListenerRegistrationImpl(
            final InternalSession session,
            final MutableServiceRegistry serviceRegistry,
            final TopicSelectorParser parser) {
        super(session);
        // Stored so that each NotificationRegistrationImpl created by registerListener can parse
        // string selectors.
        this.parser = parser;
        serviceRegistry.add(
                StandardServices.TOPIC_NOTIFICATION_EVENTS,
                (subSession, event, callback) -> {
                    // The server is acknowledged first, and then the event goes through
                    // respondIfPresent under its cid, so it reaches the handler of the
                    // conversation that registerListener created for that id.
                    callback.respond(null);
                    session.getConversations().respondIfPresent(event.getCid(), event);
                }
        );
        // Descendant events take the same route, and respondToHandler tells the two kinds apart
        // through isDescendantEvent.
        serviceRegistry.add(
                StandardServices.TOPIC_DESCENDANT_EVENTS,
                (subSession, event, callback) -> {
                    callback.respond(null);
                    session.getConversations().respondIfPresent(event.getCid(), event);
                }
        );
    }

    /**
     * Register a topic notification listener.
     *
     * @param listener {@link TopicNotifications.TopicNotificationListener}
     * @return a future indicating the success or failure of this registration
     */
    @Override
    public CompletableFuture<TopicNotifications.NotificationRegistration>
    registerListener(final TopicNotifications.TopicNotificationListener listener) {

        final InternalSession internalSession = getInternalSession();
        final CompletableFuture<TopicNotifications.NotificationRegistration> future =
                new WaitProtectedCompletableFuture<>();
        // Besides the handler, the deregistration service's sendCommand is passed to
        // createConversation as a method reference.
        final ConversationId cid = createConversation(
                new HandlerAdapter<InternalNotificationEvent>() {

                    @Override
                    public void activateHandler(final InternalRegistration registration) {
                        // The future's only successful completion happens here, when the handler
                        // is activated, and it wraps the internal registration for the caller.
                        future.complete(new NotificationRegistrationImpl(internalSession, registration, parser));
                    }

                    @Override
                    public void respondToHandler(InternalNotificationEvent event) {
                        // A descendant event reports only its path and event type, while a topic
                        // event also carries the topic specification.
                        if (event.isDescendantEvent()) {
                            listener.onDescendantNotification(event.getTopicPath(), event.getEventType());
                        } else {
                            listener.onTopicNotification(event.getTopicPath(), event.getTopicSpecification(),
                                event.getEventType());
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // completeExceptionally returns false once the future is done. An error
                        // before activation therefore fails the returned future, and an error
                        // after activation goes to listener.onError instead.
                        if (!future.completeExceptionally(ErrorReasonException.toApiException(ex))) {
                            listener.onError(ErrorReasonException.localExceptionToErrorReason(ex));
                        }
                    }

                    @Override
                    public void closeHandler() {
                        listener.onClose();
                    }

                    @Override
                    public void onSessionClosed(Throwable ex) {
                        listener.onError(ErrorReasonException.localExceptionToErrorReason(ex));
                    }
                },
                internalSession.getServiceLocator()
                        .obtainService(StandardServices.TOPIC_NOTIFICATION_DEREGISTRATION)::sendCommand);

        // Marks the new conversation ACTIVE before returning. The caller has to wait on the future
        // rather than assume that registration has finished.
        internalSession.getConversations().respondIfPresent(cid, ResponseHandlerState.ACTIVE);
        return future;
    }

    /**
     * A handle over one listener's conversation: selection, deselection and close all act on the
     * conversation id taken from the internal registration.
     */
    @Immutable
    private static class NotificationRegistrationImpl implements TopicNotifications.NotificationRegistration {

        private final ConversationId cid;
        private final InternalRegistration registration;
        private final ServiceReference<TopicNotificationSelection, Void> selectionService;
        private final ServiceReference<TopicNotificationSelection, Void> deselectionService;
        private final TopicSelectorParser parser;

        /**
         * Create a new instance.
         *
         * @param session      {@link InternalSession}
         * @param registration {@link InternalRegistration}
         * @param parser       TopicSelectorParser
         */
        NotificationRegistrationImpl(
                final InternalSession session,
                final InternalRegistration registration,
                final TopicSelectorParser parser) {
            // Selections are sent with this id, which ties the topics they name to the
            // conversation whose handler receives the events.
            this.cid = registration.getConversationId();
            this.registration = registration;
            this.parser = parser;
            this.selectionService = session.getServiceLocator()
                    .obtainService(StandardServices.TOPIC_NOTIFICATION_SELECTION);
            this.deselectionService = session.getServiceLocator()
                    .obtainService(StandardServices.TOPIC_NOTIFICATION_DESELECTION);
        }

        @Override
        public CompletableFuture<?> close() {
            // Closing goes through the internal registration rather than through a command sent
            // from here.
            return registration.close();
        }

        @Override
        @SuppressWarnings("unchecked")
        public CompletableFuture<?> select(TopicSelector selector) {
            // A null selector throws NullPointerException with the message "topic selector" before
            // any command is sent. thenApply(identity) returns a new stage that carries the same
            // result.
            return selectionService.sendCommand(
                    new TopicNotificationSelection(
                            cid, Objects.requireNonNull(selector, "topic selector").getExpression()))
                    .thenApply(Functions.identity());
        }

        @Override
        @SuppressWarnings("unchecked")
        public CompletableFuture<?> select(String selector) {
            // The string is parsed locally, so a null or unparseable selector fails in the
            // caller's thread rather than in the returned future.
            return selectionService.sendCommand(
                            new TopicNotificationSelection(
                                    cid, parser.parse(Objects.requireNonNull(selector, "topic selector"))
                                            .getExpression()))
                    .thenApply(Functions.identity());
        }

        @Override
        @SuppressWarnings("unchecked")
        public CompletableFuture<?> deselect(TopicSelector selector) {
            // Mirrors select(TopicSelector) but sends the command to the deselection service.
            return deselectionService.sendCommand(
                            new TopicNotificationSelection(
                                    cid, Objects.requireNonNull(selector, "topic selector").getExpression()))
                    .thenApply(Functions.identity());
        }

        @Override
        @SuppressWarnings("unchecked")
        public CompletableFuture<?> deselect(String selector) {
            // Mirrors select(String) but sends the command to the deselection service, so the same
            // string is parsed before it is sent.
            return deselectionService.sendCommand(
                            new TopicNotificationSelection(
                                    cid, parser.parse(Objects.requireNonNull(selector, "topic selector"))
                                            .getExpression()))
                    .thenApply(Functions.identity());
        }

    }

    /**
     * Assigned once in the outer constructor and passed to each registration.
     */
    private final TopicSelectorParser parser;

}
