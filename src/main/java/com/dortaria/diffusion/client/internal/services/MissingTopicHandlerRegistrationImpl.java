/*
 * Registers handlers that the server consults when a session asks for a topic that does not exist,
 * and relays its decision back. Each registration wraps the handler in an adapter and passes it,
 * with parameters naming the MISSING_TOPIC service and the path, to registerTopicControlHandler.
 * When a notification arrives, MissingTopicsService parses its selector expression and hands a
 * notification object to the registered conversation. The handler answers the server by calling
 * proceed or cancel on that object, which responds through the service callback kept inside it.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.topics.MissingTopicRequest;
import com.dortaria.diffusion.command.receiver.AbstractCommandService;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.control.ControlGroup;
import com.dortaria.diffusion.control.registration.TopicControlRegistrationParameters;
import com.dortaria.diffusion.conversation.NoSuchConversationException;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link MissingTopicHandlerRegistration}.
 *
 */
@Immutable
public final class MissingTopicHandlerRegistrationImpl extends AbstractRegistration implements MissingTopicHandlerRegistration {

    /**
     * Constructor.
     *
     * @param session The {@link InternalSession}
     * @param serviceRegistry The service registry
     * @param topicSelectorParser The parser for selector expressions of missing topic requests
     */
    public MissingTopicHandlerRegistrationImpl(
            InternalSession session,
            MutableServiceRegistry serviceRegistry,
            TopicSelectorParser topicSelectorParser
    ) {
        super(session);
        // The parser goes to the service so that every incoming selector expression is parsed
        // before any handler sees it.
        serviceRegistry.add(StandardServices.MISSING_TOPIC, new MissingTopicsService(topicSelectorParser));
    }

    /**
     * The future is given to the stream adapter and returned unchanged; it completes through the
     * adapter.
     */
    @Override
    public CompletableFuture<Registration> register(
        String path,
        TopicControl.MissingTopicNotificationStream handler
    ) {
        WaitProtectedCompletableFuture<Registration> future = new WaitProtectedCompletableFuture<>();

        registerTopicControlHandler(
            new TopicControlRegistrationParameters(
                StandardServices.MISSING_TOPIC,
                ControlGroup.DEFAULT,
                path
            ),
            new MissingTopicNotificationStreamAdapter(future, handler)
        );

        return future;
    }

    /**
     * Legacy form: no future; the adapter reports activation through onActive with the path.
     */
    @Override
    public void register(String path, TopicControl.MissingTopicHandler handler) {
        registerTopicControlHandler(
            new TopicControlRegistrationParameters(
                StandardServices.MISSING_TOPIC,
                ControlGroup.DEFAULT,
                path
            ),
            new MissingTopicHandlerAdapter(path, handler)
        );
    }

    /**
     * Holds the server request's callback, so the server's question stays unanswered until the
     * handler calls proceed or cancel.
     */
    private static final class MissingTopicNotificationImpl implements TopicControl.MissingTopicNotification {

        private final SessionId sessionId;
        private final TopicSelector topicSelector;
        private final CommandService.ServiceCallback<Boolean> callback;

        MissingTopicNotificationImpl(
            SessionId sessionId,
            TopicSelector topicSelector,
            CommandService.ServiceCallback<Boolean> callback
        ) {
            this.sessionId = sessionId;
            this.topicSelector = topicSelector;
            this.callback = callback;
        }

        @Override
        public SessionId getSessionId() {
            return sessionId;
        }

        @Override
        public TopicSelector getTopicSelector() {
            return topicSelector;
        }

        /**
         * Returns only the selector's path prefix, not the full selector expression.
         */
        @Override
        public String getTopicPath() {
            return topicSelector.getPathPrefix();
        }

        /**
         * proceed answers true and cancel answers false, through the same callback.
         */
        @Override
        public void proceed() throws SessionClosedException {
            callback.respond(true);
        }

        @Override
        public void cancel() throws SessionClosedException {
            callback.respond(false);
        }
    }

    /**
     * Passes the registered path to onActive and onClose, since the legacy handler interface takes
     * the path in both calls.
     */
    private final class MissingTopicHandlerAdapter extends AbstractLegacyHandlerAdapter<TopicControl.MissingTopicNotification> {

        private final String topicPath;
        private final TopicControl.MissingTopicHandler handler;

        MissingTopicHandlerAdapter(String topicPath, TopicControl.MissingTopicHandler handler) {
            this.topicPath = topicPath;
            this.handler = handler;
        }

        @Override
        public void activateHandler(InternalRegistration registration) {
            handler.onActive(this.topicPath, registration);
        }

        @Override
        public void respondToHandler(TopicControl.MissingTopicNotification request) {
            handler.onMissingTopic(request);
        }

        @Override
        public void closeHandler() {
            handler.onClose(this.topicPath);
        }

        @Override
        public String toString() {
            return handler.toString();
        }
    }

    /**
     * Stream form: it completes the registration future through its superclass and reports later
     * failures through onError.
     */
    private static final class MissingTopicNotificationStreamAdapter
            extends AbstractHandlerAdapter<TopicControl.MissingTopicNotification> {

        private final TopicControl.MissingTopicNotificationStream stream;

        MissingTopicNotificationStreamAdapter(
            WaitProtectedCompletableFuture<Registration> future,
            TopicControl.MissingTopicNotificationStream stream
        ) {
            super(future);
            this.stream = stream;
        }

        @Override
        public void respondToHandler(TopicControl.MissingTopicNotification request) {
            stream.onMissingTopic(request);
        }

        /**
         * Only errors after registration reach the stream here, converted to an error reason.
         */
        @Override
        protected void reportPostRegistrationError(Throwable exception) {
            stream.onError(ErrorReasonException.localExceptionToErrorReason(exception));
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

    /**
     * Missing topic service.
     */
    private static final class MissingTopicsService
            extends AbstractCommandService<MissingTopicRequest, Boolean, InternalSession> {

        private final TopicSelectorParser topicSelectorParser;

        MissingTopicsService(TopicSelectorParser topicSelectorParser) {
            this.topicSelectorParser = topicSelectorParser;
        }

        /**
         * Answers nothing itself: the callback is stored in the notification, so the reply comes
         * from the handler.
         */
        @Override
        public void safeOnRequest(
                InternalSession controlClientImpl,
                MissingTopicRequest request,
                CommandService.ServiceCallback<Boolean> callback) throws NoSuchConversationException {

            // The parser runs before delivery, and the notification is sent to the conversation
            // named by the request's context.
            TopicSelector topicSelector = topicSelectorParser.parse(request.getSelectorExpression());
            // Deliver the notification to the registered handler's conversation
            controlClientImpl.getConversations()
                .respond(request.getContext(), new MissingTopicNotificationImpl(request.getSessionId(), topicSelector, callback));
        }
    }
}
