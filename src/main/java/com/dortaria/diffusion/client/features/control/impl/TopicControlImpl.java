/*
 * Adds and removes topics through TOPIC_ADD and TOPIC_REMOVAL command services, which are looked
 * up once in the constructor. It passes removal when the session ends, missing-topic handlers and
 * topic event listeners to registration objects given to the constructor. Operations are offered
 * both as futures and with callbacks, and each plain callback form reaches its context form
 * through a static stateless adapter that uses the caller's callback as the context. Failed adds
 * are mapped from exceptions to TopicAddFailReason values, while failed removals become
 * ErrorReasons. String selectors are parsed with the given parser, and only their expression is
 * sent.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.TopicTreeHandler;
import com.dortaria.diffusion.client.features.ClusterRepartitionException;
import com.dortaria.diffusion.client.features.control.topics.TopicAddFailReason;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.services.MissingTopicHandlerRegistration;
import com.dortaria.diffusion.client.internal.services.TopicEventListenerRegistration;
import com.dortaria.diffusion.client.internal.services.wills.SessionWillRegistration;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.session.SessionSecurityException;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.topics.RemoveTopicsRequest;
import com.dortaria.diffusion.command.commands.control.topics.TopicAddRequest;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.topics.details.TopicSpecificationImpl;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Default implementation of {@link TopicControl}.
 *
 */
@Immutable
public final class TopicControlImpl extends AbstractFeature implements TopicControl {

    /**
     * Both adapters keep no state and only forward to the callback passed as the context, so one
     * shared instance of each is enough.
     */
    private static final AddContextCallback<AddCallback> ADD_TOPIC_CONTEXT_CALLBACK_ADAPTER =
            new AddTopicContextCallbackAdapter();

    private static final RemovalContextCallback<RemovalCallback> TOPIC_REMOVAL_CONTEXT_CALLBACK_ADAPTER =
            new TopicRemovalContextCallbackAdapter();

    private final TopicSelectorParser theTopicSelectorParser;
    private final MissingTopicHandlerRegistration missingTopicHandlerRegistration;
    private final TopicEventListenerRegistration topicEventListenerRegistration;
    private final SessionWillRegistration sessionWillRegistration;
    /**
     * Both service references come from the session's locator when the object is built and are
     * reused for every request.
     */
    private final ServiceReference<RemoveTopicsRequest, Void> theTopicRemovalService;
    private final ServiceReference<TopicAddRequest, AddTopicResult> topicAddService;

    /**
     * Constructor.
     *
     * @param session
     * @param internalSession
     * @param topicSelectorParser
     * @param missingTopicHandlerRegistration
     * @param topicEventListenerRegistration
     * @param sessionWillRegistration
     */
    public TopicControlImpl(
            Session session,
            InternalSession internalSession,
            TopicSelectorParser topicSelectorParser,
            MissingTopicHandlerRegistration missingTopicHandlerRegistration,
            TopicEventListenerRegistration topicEventListenerRegistration,
            SessionWillRegistration sessionWillRegistration) {

        super(session, internalSession);
        this.theTopicSelectorParser = topicSelectorParser;
        this.missingTopicHandlerRegistration = missingTopicHandlerRegistration;
        this.topicEventListenerRegistration = topicEventListenerRegistration;
        this.sessionWillRegistration = sessionWillRegistration;
        ServiceLocator serviceLocator = internalSession.getServiceLocator();
        this.theTopicRemovalService = serviceLocator.obtainService(StandardServices.TOPIC_REMOVAL);
        this.topicAddService = serviceLocator.obtainService(StandardServices.TOPIC_ADD);
    }

    @Override
    public TopicSpecification newSpecification(TopicType topicType) {
        return new TopicSpecificationImpl(Objects.requireNonNull(topicType, "topicType is null"));
    }

    @Override
    public CompletableFuture<AddTopicResult> addTopic(String topicPath, TopicType topicType) {
        // The type-only form builds a new specification with no properties set. Because of
        // thenApply(identity), the caller gets a dependent future with the same result or failure,
        // typed as AddTopicResult.
        String topicPathObj = Objects.requireNonNull(topicPath, "topicPath is null");
        TopicType topicTypeObj = Objects.requireNonNull(topicType, "topicType is null");
        return topicAddService
            .sendCommand(new TopicAddRequest(topicPathObj, new TopicSpecificationImpl(topicTypeObj)))
            .thenApply(Functions.<AddTopicResult>identity());
    }

    @Override
    public CompletableFuture<AddTopicResult> addTopic(String topicPath, TopicSpecification specification) {
        String topicPathObj = Objects.requireNonNull(topicPath, "topicPath is null");
        return topicAddService
            .sendCommand(new TopicAddRequest(
                    topicPathObj, Objects.requireNonNull(specification, "specification is null")))
            .thenApply(Functions.<AddTopicResult>identity());
    }

    @Override
    public void addTopic(String topicPath, TopicSpecification specification, final AddCallback callback)
            throws SessionClosedException {

        // Checking here keeps the adapter from receiving a null context.
        Objects.requireNonNull(callback, "callback is null");
        addTopic(topicPath, specification, callback, ADD_TOPIC_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void addTopic(
            final String topicPath,
            TopicSpecification specification,
            final C context, final AddContextCallback<C> callback)
    throws SessionClosedException {

        Objects.requireNonNull(callback, "callback is null");
        final TopicSpecification spec = Objects.requireNonNull(specification, "specification is null");
        // A SLAVE specification without a SLAVE_MASTER_TOPIC property is rejected at once by
        // throwing, and no command is sent.
        if (spec.getType() == TopicType.SLAVE && spec.getProperties().get(TopicSpecification.SLAVE_MASTER_TOPIC) == null) {
            throw new IllegalArgumentException("No master topic specified for slave topic");
        }

        TopicAddRequest addTopic =
                new TopicAddRequest(Objects.requireNonNull(topicPath, "topicPath is null"), specification);

        topicAddService.sendCommand(
            addTopic,
            new ReferenceCallback<AddTopicResult>() {
                @Override
                public void onResponse(AddTopicResult result) {
                    // Any result other than CREATED is reported as a failure with reason EXISTS.
                    if (result == AddTopicResult.CREATED) {
                        callback.onTopicAdded(context, topicPath);
                    } else {
                        callback.onTopicAddFailed(context, topicPath, TopicAddFailReason.EXISTS);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Failures that map to no add reason are reported through onDiscard rather
                    // than onTopicAddFailed.
                    TopicAddFailReason reason = exceptionToFailReason(t);
                    if (reason != null) {
                        callback.onTopicAddFailed(context, topicPath, reason);
                    } else {
                        callback.onDiscard(context);
                    }
                }
            });
    }

    /**
     * Map the given exception to a {@link TopicAddFailReason}.
     *
     * @param throwable
     * @return the reason, or {@code null} if it's not related to a failed add topic.
     */
    private static TopicAddFailReason exceptionToFailReason(Throwable throwable) {
        // The exception is first turned into its API form, and then the tests run in order with
        // the first match winning. AddTopicException is tested last, so any exception above that
        // is also an AddTopicException keeps its more specific reason.
        throwable = ErrorReasonException.toApiException(throwable);

        if (throwable instanceof ExistingTopicException) {
            return TopicAddFailReason.EXISTS_MISMATCH;
        }
        if (throwable instanceof InvalidTopicPathException) {
            return TopicAddFailReason.INVALID_NAME;
        }
        if (throwable instanceof SessionSecurityException) {
            return TopicAddFailReason.PERMISSIONS_FAILURE;
        }
        if (throwable instanceof InvalidTopicSpecificationException) {
            return TopicAddFailReason.INVALID_DETAILS;
        }
        if (throwable instanceof ClusterRepartitionException) {
            return TopicAddFailReason.CLUSTER_REPARTITION;
        }
        if (throwable instanceof IncompatibleExistingTopicException) {
            return TopicAddFailReason.EXISTS_INCOMPATIBLE;
        }
        if (throwable instanceof IncompatibleParentTopicException) {
            return TopicAddFailReason.INCOMPATIBLE_PARENT;
        }
        if (throwable instanceof IncompatibleMasterTopicException) {
            return TopicAddFailReason.INCOMPATIBLE_MASTER;
        }
        if (throwable instanceof TopicLicenseLimitException) {
            return TopicAddFailReason.EXCEEDED_LICENSE_LIMIT;
        }
        if (throwable instanceof AddTopicException) {
            return TopicAddFailReason.UNEXPECTED_ERROR;
        }
        // A null result tells the caller to treat the failure as a discard.
        return null;
    }

    @Override
    public CompletableFuture<?> removeTopics(TopicSelector topicSelector) {
        // Only the selector's expression string is sent to the server.
        return
            theTopicRemovalService
                .sendCommand(
                    new RemoveTopicsRequest(Objects.requireNonNull(topicSelector, "topicSelector is null").getExpression()))
                .thenApply(Functions.identity());
    }

    @Override
    public CompletableFuture<?> removeTopics(String topicSelector)
    throws IllegalArgumentException {

        // Parsing happens before any command is sent, so anything the parser throws comes out of
        // this call rather than the returned future.
        return removeTopics(theTopicSelectorParser.parse(Objects.requireNonNull(topicSelector, "topicSelector is null")));
    }

    @Override
    public void remove(String topicSelector, RemovalCallback callback)
    throws IllegalArgumentException, SessionClosedException {
        // The plain callback becomes the context, and the shared adapter forwards the results to
        // it.
        remove(topicSelector, Objects.requireNonNull(callback, "callback is null"), TOPIC_REMOVAL_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void remove(
        final String topicSelector,
        final C context,
        final RemovalContextCallback<C> callback)
    throws IllegalArgumentException, SessionClosedException {

        Objects.requireNonNull(callback, "callback is null");
        // The selector is parsed and then reduced to its expression, as in the future form. A
        // parse failure is thrown from this call, and no callback is invoked.
        theTopicRemovalService.sendCommand(
            new RemoveTopicsRequest(
                theTopicSelectorParser.parse(Objects.requireNonNull(topicSelector, "topicSelector is null")).getExpression()),
            new ReferenceCallback<Void>() {
                @Override
                public void onResponse(Void response) {
                    callback.onTopicsRemoved(context);
                }

                @Override
                public void onFailure(Throwable t) {
                    // All removal failures are turned into an ErrorReason; unlike add, there is no
                    // discard path.
                    callback.onError(context, ErrorReasonException.localExceptionToErrorReason(t));
                }

        });
    }

    @Override
    public CompletableFuture<Registration> removeTopicsWithSession(String topicSelector) {
        // The selector string is passed on without parsing, and the registration it yields is
        // re-typed as Registration.
        return
            sessionWillRegistration
                .registerRemoveTopics(Objects.requireNonNull(topicSelector, "topicPath is null"))
                .thenApply(Functions.identity());
    }

    @Override
    public void removeTopicsWithSession(String topicSelector, TopicTreeHandler registrationHandler)
    throws SessionClosedException {
        // The callback form returns nothing; its outcome reaches the caller only through the
        // handler given to the registration.
        sessionWillRegistration
            .registerRemoveTopics(
                Objects.requireNonNull(topicSelector, "topicPath is null"),
                Objects.requireNonNull(registrationHandler, "registrationHandler is null"));
    }

    @Override
    public CompletableFuture<Registration> addMissingTopicHandler(String topicSelector, MissingTopicNotificationStream handler) {
        // Registration is delegated with the raw selector string, and the resulting future is
        // re-typed through identity.
        return
            missingTopicHandlerRegistration
                .register(
                    Objects.requireNonNull(topicSelector, "topicPath is null"),
                    Objects.requireNonNull(handler, "handler is null"))
                .thenApply(Functions.<Registration>identity());
    }

    @Override
    public void addMissingTopicHandler(String topicSelector, MissingTopicHandler handler)
    throws SessionClosedException {
        missingTopicHandlerRegistration.register(
                Objects.requireNonNull(topicSelector, "topicPath is null"),
                Objects.requireNonNull(handler, "handler is null"));
    }

    @Override
    public CompletableFuture<Registration> addTopicEventListener(String topicSelector, TopicEventStream listener) {
        // Like the missing-topic handler, the listener is registered with the unparsed selector,
        // and the future is re-typed to Registration.
        return
            topicEventListenerRegistration
                .register(
                    Objects.requireNonNull(topicSelector, "topicPath is null"),
                    Objects.requireNonNull(listener, "listener is null"))
                .thenApply(Functions.<Registration>identity());
    }

    @Override
    public void addTopicEventListener(String topicSelector, TopicEventListener listener)
    throws SessionClosedException {
        topicEventListenerRegistration.register(
                Objects.requireNonNull(topicSelector, "topicPath is null"),
                Objects.requireNonNull(listener, "listener is null"));
    }

    /**
     * Forwards removal outcomes to the plain callback that was passed as the context.
     */
    private static class TopicRemovalContextCallbackAdapter implements RemovalContextCallback<RemovalCallback> {
        @Override
        public void onError(RemovalCallback context, ErrorReason errorReason) {
            context.onError(errorReason);
        }

        @Override
        public void onTopicsRemoved(RemovalCallback context) {
            context.onTopicsRemoved();
        }
    }

    /**
     * Forwards each add outcome to the plain AddCallback that was passed as the context, dropping
     * the context parameter.
     */
    private static class AddTopicContextCallbackAdapter implements AddContextCallback<AddCallback> {

        @Override
        public void onDiscard(AddCallback context) {
            context.onDiscard();
        }

        @Override
        public void onTopicAdded(AddCallback context, String topicPath) {
            context.onTopicAdded(topicPath);
        }

        @Override
        public void onTopicAddFailed(AddCallback context, String topicPath, TopicAddFailReason reason) {
            context.onTopicAddFailed(topicPath, reason);
        }
    }
}
