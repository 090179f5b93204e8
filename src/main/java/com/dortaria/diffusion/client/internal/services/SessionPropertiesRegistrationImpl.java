/*
 * Lets a session receive open, close and update events about other sessions, limited to a
 * requested set of session properties. The constructor adds a command service that forwards each
 * incoming SESSION_PROPERTIES_EVENT_2 batch to the conversation named in its context. Each
 * register call builds a handler adapter, creates a conversation for it, and gives the
 * conversation an action that sends a deregistration request. It then sends a registration request
 * carrying the property set and the conversation ID, whose reply RegistrationReferenceCallback
 * handles. Batches reaching the adapter are unpacked event by event and passed to one of the two
 * notifyEvent overloads, chosen by listener type.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.clients.ClientControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.ContextInjectable;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesEvent;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesEventBatch;
import com.dortaria.diffusion.command.commands.control.client.SessionPropertiesListenerRegistrationRequest;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java.util.Set;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * A registration mechanism for incoming session properties.
 * Contains the client service implementation.
 */
@Immutable
public final class SessionPropertiesRegistrationImpl
    extends AbstractRegistration
    implements SessionPropertiesRegistration {

    /**
     * Constructor.
     *
     * @param session the session instance
     * @param registry the service registry for the session
     */
    public SessionPropertiesRegistrationImpl(
        InternalSession session,
        MutableServiceRegistry registry) {
        super(session);

        // Registered once per instance. With ServiceRegistryImpl, a second instance on the same
        // registry throws IllegalStateException, because the service ID is already in use.
        registry.add(
            StandardServices.SESSION_PROPERTIES_EVENT_2,
            new SessionPropertiesEventService<>()
        );
    }

    /**
     * Future-based form. The future is handed to the adapter, which owns completing it with the
     * Registration, and it is returned before the server replies.
     */
    @Override
    public CompletableFuture<Registration> register(Set<String> properties, ClientControl.SessionPropertiesStream listener) {
        WaitProtectedCompletableFuture<Registration> future = new WaitProtectedCompletableFuture<>();

        // The adapter must exist before the conversation, because createConversation takes it as
        // the receiver of that conversation's messages.
        AbstractHandlerAdapter<SessionPropertiesEventBatch> adapter =
            new AbstractHandlerAdapter<SessionPropertiesEventBatch>(future) {
                @Override
                public void respondToHandler(SessionPropertiesEventBatch object) {
                    // Events are delivered in batch order, one listener call each; an empty batch
                    // produces no calls.
                    for (SessionPropertiesEvent event : object.getEvents()) {
                        SessionPropertiesRegistrationImpl.notifyEvent(listener, event);
                    }
                }

                @Override
                protected void reportPostRegistrationError(Throwable throwable) {
                    listener.onError(ErrorReasonException.localExceptionToErrorReason(throwable));
                }

                @Override
                public void closeHandler() {
                    listener.onClose();
                }

                @Override
                public String toString() {
                    return listener.toString();
                }
            };

        // Looked up on every call. The same reference sends both the registration request and,
        // later, the deregistration request.
        ServiceReference<SessionPropertiesListenerRegistrationRequest, Void> registration =
            getInternalSession().getServiceLocator()
                .obtainService(StandardServices.SESSION_PROPERTIES_REGISTRATION_2);

        // The conversation is created before the registration request, because the request carries
        // its ID for the server to address event batches to. The lambda receives the
        // conversation's context and sends the matching deregistration request; when it runs is up
        // to createConversation.
        ConversationId conversationId = createConversation(
            adapter,
            (conversationContext) -> registration.sendCommand(
                SessionPropertiesListenerRegistrationRequest.createDeregistrationRequest(conversationContext)));

        // RegistrationReferenceCallback is tied to the conversation ID, so the reply can be
        // matched to this registration.
        registration.sendCommand(
            SessionPropertiesListenerRegistrationRequest.createRegistrationRequest(properties, conversationId),
            new RegistrationReferenceCallback(conversationId));

        return future;
    }

    /**
     * Legacy form without a future: the listener learns of success through onRegistered, and
     * errors arrive through onError as an error reason.
     */
    @Override
    public void register(Set<String> properties, ClientControl.SessionPropertiesListener listener) {
        AbstractCallbackHandlerAdapter<SessionPropertiesEventBatch> adapter =
            new AbstractCallbackHandlerAdapter<SessionPropertiesEventBatch>() {

                @Override
                public void activateHandler(InternalRegistration registration) {
                    listener.onRegistered(registration);
                }

                @Override
                public void respondToHandler(SessionPropertiesEventBatch object) {
                    for (SessionPropertiesEvent event : object.getEvents()) {
                        SessionPropertiesRegistrationImpl.notifyEvent(listener, event);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.onError(ErrorReasonException.localExceptionToErrorReason(e));
                }

                @Override
                public void closeHandler() {
                    listener.onClose();
                }

                @Override
                public String toString() {
                    return listener.toString();
                }
            };

        ServiceReference<SessionPropertiesListenerRegistrationRequest, Void> registration =
            getInternalSession().getServiceLocator()
                .obtainService(StandardServices.SESSION_PROPERTIES_REGISTRATION_2);

        ConversationId conversationId = createConversation(
            adapter,
            (conversationContext) -> registration.sendCommand(
                SessionPropertiesListenerRegistrationRequest.createDeregistrationRequest(conversationContext)));

        registration.sendCommand(
            SessionPropertiesListenerRegistrationRequest.createRegistrationRequest(properties, conversationId),
            new RegistrationReferenceCallback(conversationId));
    }

    /**
     * Deliver the {@link SessionPropertiesEvent} to the listener.
     *
     * @param listener to notify
     * @param event to deliver
     */
    private static void notifyEvent(
        ClientControl.SessionPropertiesListener listener,
        SessionPropertiesEvent event) {

        // Dispatches on event type. OPEN passes only new properties, CLOSE passes old properties
        // and the close reason, and UPDATE passes both property sets with the legacy update type.
        // A type with no case here produces no call.
        switch (event.getType()) {
            case OPEN:
                listener.onSessionOpen(
                    event.getSessionId(),
                    event.getNewProperties());
                break;
            case CLOSE:
                listener.onSessionClose(
                    event.getSessionId(),
                    event.getOldProperties(),
                    event.getCloseReason());
                break;
            case UPDATE:
                listener.onSessionEvent(
                    event.getSessionId(),
                    event.getUpdateType(),
                    event.getNewProperties(),
                    event.getOldProperties());
                break;
        }
    }

    /**
     * Deliver the {@link SessionPropertiesEvent} to the listener.
     *
     * @param listener to notify
     * @param event to deliver
     */
    private static void notifyEvent(
        ClientControl.SessionPropertiesStream listener,
        SessionPropertiesEvent event) {

        // Same dispatch as the legacy overload, except that the UPDATE case converts the legacy
        // update type with translateType before calling the stream.
        switch (event.getType()) {
            case OPEN:
                listener.onSessionOpen(
                    event.getSessionId(),
                    event.getNewProperties());
                break;
            case CLOSE:
                listener.onSessionClose(
                    event.getSessionId(),
                    event.getOldProperties(),
                    event.getCloseReason());
                break;
            case UPDATE:
                listener.onSessionEvent(
                    event.getSessionId(),
                    translateType(event.getUpdateType()),
                    event.getNewProperties(),
                    event.getOldProperties());
                break;
        }
    }

    /**
     * Translate from old style to new style event type.
     *
     * @param type event type
     * @return translated type
     */
    private static ClientControl.SessionPropertiesStream.EventType translateType(
        ClientControl.SessionPropertiesListener.EventType type) {

        // Maps each legacy value to the stream value of the same name. UPDATED and any value
        // without its own case both become UPDATED.
        switch (type) {
            case DISCONNECTED:
                return ClientControl.SessionPropertiesStream.EventType.DISCONNECTED;
            case FAILED_OVER:
                return ClientControl.SessionPropertiesStream.EventType.FAILED_OVER;
            case RECONNECTED:
                return ClientControl.SessionPropertiesStream.EventType.RECONNECTED;
            case UPDATED:
            default:
                return ClientControl.SessionPropertiesStream.EventType.UPDATED;
        }
    }

    /**
     * Default implementation for service that handles details about sessions.
     */
    private static final class SessionPropertiesEventService<T extends ContextInjectable>
        extends AbstractCommandService<T, Void, InternalSession> {

        /**
         * The generic type only needs getContext, so the service does not depend on the concrete
         * request class. It hands the request to the conversation named by that context and then
         * acknowledges with null; if no conversation matches, NoSuchConversationException
         * propagates and no acknowledgement is sent.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void safeOnRequest(InternalSession session, T request, CommandService.ServiceCallback<Void> callback)
            throws NoSuchConversationException {

                session.getConversations().respond(request.getContext(), request);
                callback.respond(null);
        }
    }
}
