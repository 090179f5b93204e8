/*
 * Lets a session subscribe or unsubscribe other sessions to topics, either one session by its ID
 * or all sessions matching a filter, and register routing subscription handlers. Each string
 * overload parses the topics into a TopicSelector and delegates. Each plain-callback overload
 * passes the callback as the context of a static adapter and delegates to the context-callback
 * form. The core forms send a request through one of four service references obtained in the
 * constructor. Per-session requests carry the session ID and the selector expression and get no
 * response value. Filter requests carry the filter and expression and get back either a
 * matched-session count or parser errors.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.InvalidFilterException;
import com.dortaria.diffusion.client.features.control.topics.SubscriptionControl;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.services.RoutingSubscriptionHandlerRegistration;
import com.dortaria.diffusion.client.internal.services.RoutingSubscriptionHandlerRegistrationImpl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrors;
import com.dortaria.diffusion.command.commands.control.client.SessionFilterAndTopicSelector;
import com.dortaria.diffusion.command.commands.control.subscription.SubscriptionRequest;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import java.util.Collection;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

/**
 * The implementation of the session's {@link SubscriptionControl} feature.
 *
 */
public final class SubscriptionControlImpl extends AbstractFeature implements SubscriptionControl {
    /**
     * Forwards each filter outcome to the SubscriptionByFilterCallback passed as context. It drops
     * the context argument, so the plain-callback filter overloads can use the context-callback
     * path.
     */
    private static final SubscriptionByFilterContextCallback<SubscriptionByFilterCallback>
        FILTER_SUBSCRIPTION_CALLBACK_ADAPTER = new FilterContextCallbackAdapter();

    /**
     * Every String topics overload uses this parser to turn the text into a TopicSelector before
     * delegating.
     */
    private final TopicSelectorParser topicSelectorParser;
    private final RoutingSubscriptionHandlerRegistration handlerRegistration;
    /**
     * The per-session subscribe and unsubscribe services take a session ID and selector expression
     * and answer with Void, so success carries no data.
     */
    private final ServiceReference<SubscriptionRequest, Void> subscriber;
    private final ServiceReference<SubscriptionRequest, Void> unsubscriber;
    /**
     * The filter services answer with either a count or parser errors for the filter.
     */
    private final ServiceReference<SessionFilterAndTopicSelector, CountOrParserErrors> filterSubscriber;
    private final ServiceReference<SessionFilterAndTopicSelector, CountOrParserErrors> filterUnsubscriber;

    /**
     * Constructor.
     *
     * @param session the client {@link Session}
     * @param internalSession the internal session service
     * @param topicSelectorParser the topic selector parser
     * @param handlerRegistration the registration helper for routing subscription handlers
     */
    public SubscriptionControlImpl(
        Session session,
        InternalSession internalSession,
        TopicSelectorParser topicSelectorParser,
        RoutingSubscriptionHandlerRegistration handlerRegistration) {

        super(session, internalSession);

        this.topicSelectorParser = topicSelectorParser;
        this.handlerRegistration = handlerRegistration;
        // Each service reference is resolved once at construction and reused for every request of
        // its kind.
        this.subscriber = internalSession.getServiceLocator().obtainService(StandardServices.SUBSCRIBE_CONTROL);
        this.unsubscriber = internalSession.getServiceLocator().obtainService(StandardServices.UNSUBSCRIBE_CONTROL);
        this.filterSubscriber = internalSession.getServiceLocator().obtainService(StandardServices.FILTER_SUBSCRIBE);
        this.filterUnsubscriber =
            internalSession.getServiceLocator().obtainService(StandardServices.FILTER_UNSUBSCRIBE);
    }

    @Override
    public CompletableFuture<Registration> addRoutingSubscriptionHandler(
        String topicPath,
        RoutingSubscriptionRequest.RoutingHandler routingHandler) {
        // Both arguments are null-checked before registration. The thenApply with
        // Functions.identity() yields a stage typed as a future of Registration, which the method
        // returns.
        return handlerRegistration
            .registerRoutingSubscriptionHandler(
                Objects.requireNonNull(topicPath, "topicPath is null"),
                Objects.requireNonNull(routingHandler, "handler is null"))
            .thenApply(Functions.identity());
    }

    @Override
    public void addRoutingSubscriptionHandler(String topicPath, RoutingSubscriptionRequest.Handler handler)
        throws SessionClosedException {
        // Unlike the future overload, this one returns nothing, so the registration outcome is not
        // handed back to the caller here.
        handlerRegistration.registerRoutingSubscriptionHandler(
            Objects.requireNonNull(topicPath, "topicPath is null"),
            Objects.requireNonNull(handler, "handler is null"));
    }

    @Override
    public CompletableFuture<?> subscribe(SessionId sessionId, String topics)
        throws IllegalArgumentException, SessionClosedException {
        // Topics are null-checked before parsing. The parsed selector then goes to the
        // TopicSelector overload.
        return subscribe(
            sessionId,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")));
    }

    @Override
    public CompletableFuture<?> subscribe(SessionId sessionId, TopicSelector topics)
        throws SessionClosedException {
        TopicSelector topicSelector = Objects.requireNonNull(topics, "topics is null");
        // The session ID is null-checked and then cast to InternalSessionId, so any other
        // SessionId implementation throws ClassCastException before anything is sent. Only the
        // selector's expression string is sent.
        return subscriber.sendCommand(
                new SubscriptionRequest(
                    (InternalSessionId) Objects.requireNonNull(sessionId, "sessionId is null"),
                    topicSelector.getExpression()))
            .thenApply(Functions.identity());
    }

    @Override
    public void subscribe(SessionId sessionId, String topics, SubscriptionCallback callback)
        throws IllegalArgumentException, SessionClosedException {
        subscribe(
            sessionId,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            callback);
    }

    @Override
    public void subscribe(SessionId sessionId, TopicSelector topics, SubscriptionCallback callback)
        throws SessionClosedException {

        // The plain callback becomes the context of a shared adapter from
        // RoutingSubscriptionHandlerRegistrationImpl. Both outcomes then go through the
        // context-callback overload below.
        subscribe(
            sessionId,
            topics,
            Objects.requireNonNull(callback, "callback is null"),
            RoutingSubscriptionHandlerRegistrationImpl.SUBSCRIPTION_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void subscribe(
        SessionId sessionId,
        String topics,
        C context,
        SubscriptionContextCallback<C> callback)
        throws IllegalArgumentException, SessionClosedException {

        subscribe(
            sessionId,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            context,
            callback);
    }

    @Override
    public <C> void subscribe(
        SessionId sessionId,
        TopicSelector topics,
        final C context,
        final SubscriptionContextCallback<C> callback)
        throws SessionClosedException {

        // The callback is checked before dispatchRequest, so a null callback fails before the
        // session ID and selector are checked and before anything is sent.
        Objects.requireNonNull(callback, "callback is null");
        dispatchRequest(sessionId, topics, subscriber, new ReferenceCallback<Void>() {
            @Override
            public void onResponse(Void response) {
                callback.onComplete(context);
            }

            @Override
            public void onFailure(Throwable exception) {
                // On failure the exception goes to the session's error handler and the callback
                // only gets onDiscard. onDiscard receives just the context, so the cause is
                // visible only through the error handler.
                internalSession()
                    .getErrorHandler()
                    .notifyError(new SessionErrorImpl(exception.toString(), exception));
                callback.onDiscard(context);
            }
        });
    }

    @Override
    public CompletableFuture<?> unsubscribe(SessionId sessionId, String topics)
        throws IllegalArgumentException, SessionClosedException {
        return unsubscribe(
            sessionId,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")));
    }

    @Override
    public CompletableFuture<?> unsubscribe(SessionId sessionId, TopicSelector topics)
        throws SessionClosedException {

        // Mirrors the future subscribe path but sends through the unsubscribe service.
        TopicSelector topicSelector = Objects.requireNonNull(topics, "topics is null");
        return unsubscriber.sendCommand(
                new SubscriptionRequest(
                    (InternalSessionId) Objects.requireNonNull(sessionId, "sessionId is null"),
                    topicSelector.getExpression()))
            .thenApply(Functions.identity());
    }

    @Override
    public void unsubscribe(SessionId sessionId, String topics, SubscriptionCallback callback)
        throws IllegalArgumentException, SessionClosedException {

        unsubscribe(
            sessionId,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            callback);
    }

    @Override
    public void unsubscribe(SessionId sessionId, TopicSelector topics, SubscriptionCallback callback)
        throws SessionClosedException {

        // Same adapter wrapping as for subscribe, so the plain callback is the context of the
        // shared adapter.
        unsubscribe(
            sessionId,
            topics,
            Objects.requireNonNull(callback, "callback is null"),
            RoutingSubscriptionHandlerRegistrationImpl.SUBSCRIPTION_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void unsubscribe(
        SessionId sessionId,
        String topics,
        C context,
        SubscriptionContextCallback<C> callback)
        throws IllegalArgumentException, SessionClosedException {

        unsubscribe(
            sessionId,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            context,
            callback);
    }

    @Override
    public <C> void unsubscribe(
        SessionId sessionId,
        TopicSelector topics,
        final C context,
        final SubscriptionContextCallback<C> callback)
        throws SessionClosedException {

        // Same order of checks as subscribe: the callback first, then the session ID and selector
        // inside dispatchRequest.
        Objects.requireNonNull(callback, "callback is null");
        dispatchRequest(sessionId, topics, unsubscriber, new ReferenceCallback<Void>() {
            @Override
            public void onResponse(Void response) {
                callback.onComplete(context);
            }

            @Override
            public void onFailure(Throwable exception) {
                // As for subscribe, a failure is reported to the session error handler and then
                // signalled to the callback as a discard.
                internalSession()
                    .getErrorHandler()
                    .notifyError(new SessionErrorImpl(exception.toString(), exception));
                callback.onDiscard(context);
            }
        });
    }

    /**
     * Shared by the context-callback subscribe and unsubscribe forms; the destination picks which
     * service receives the request. The session ID is null-checked and cast to InternalSessionId,
     * and the selector is null-checked, before the command is sent with the callback.
     */
    private static void dispatchRequest(
        SessionId sessionId,
        TopicSelector selector,
        ServiceReference<SubscriptionRequest, Void> destination,
        ReferenceCallback<Void> callback) {
        destination.sendCommand(
            new SubscriptionRequest(
                (InternalSessionId) Objects.requireNonNull(sessionId, "sessionId is null"),
                Objects.requireNonNull(selector, "selector is null").getExpression()),
            callback);
    }

    @Override
    public CompletableFuture<SubscriptionByFilterResult> subscribeByFilter(
        String filter,
        String topics)
        throws IllegalArgumentException {
        // Topics are null-checked and parsed here; the filter is checked only in the TopicSelector
        // overload.
        return subscribeByFilter(filter, topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")));
    }

    @Override
    public CompletableFuture<SubscriptionByFilterResult> subscribeByFilter(String filter, TopicSelector topics) {
        SessionFilterAndTopicSelector sessionFilterAndTopicSelector = new SessionFilterAndTopicSelector(
            Objects.requireNonNull(filter, "filter is null"),
            Objects.requireNonNull(topics, "topics is null").getExpression());
        // If the response holds parser errors, the lambda throws InvalidFilterException and the
        // future completes exceptionally. Otherwise the method reference errors::getCount serves
        // as the SubscriptionByFilterResult, so the count is read from the response when the
        // result is queried.
        return filterSubscriber
            .sendCommand(sessionFilterAndTopicSelector)
            .thenApply(errors -> {
                if (errors.hasErrors()) {
                    throw new InvalidFilterException("subscribeByFilter failed", errors.getErrors());
                } else {
                    return errors::getCount;
                }
            });
    }

    @Override
    public void subscribeByFilter(String filter, String topics, SubscriptionByFilterCallback callback)
        throws IllegalArgumentException, SessionClosedException {
        // Topics are parsed before the callback is checked. A null callback is still rejected
        // before any command is sent.
        subscribeByFilter(
            filter,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            Objects.requireNonNull(callback, "callback is null"),
            FILTER_SUBSCRIPTION_CALLBACK_ADAPTER);
    }

    @Override
    public void subscribeByFilter(String filter, TopicSelector topics, SubscriptionByFilterCallback callback)
        throws SessionClosedException {
        subscribeByFilter(
            filter,
            topics,
            Objects.requireNonNull(callback, "callback is null"),
            FILTER_SUBSCRIPTION_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void subscribeByFilter(
        String filter,
        String topics,
        C context,
        SubscriptionByFilterContextCallback<C> callback)
        throws IllegalArgumentException, SessionClosedException {
        subscribeByFilter(
            filter,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            context,
            callback);
    }

    @Override
    public <C> void subscribeByFilter(
        String filter,
        TopicSelector topics,
        C context,
        final SubscriptionByFilterContextCallback<C> callback)
        throws SessionClosedException {
        // The callback is checked first, then the filter and topics, all before the request is
        // sent.
        Objects.requireNonNull(callback, "callback is null");
        SessionFilterAndTopicSelector sessionFilterAndTopicSelector = new SessionFilterAndTopicSelector(
            Objects.requireNonNull(filter, "filter is null"),
            Objects.requireNonNull(topics, "topics is null").getExpression());
        filterSubscriber.sendCommand(
            sessionFilterAndTopicSelector,
            new ReferenceCallback<CountOrParserErrors>() {
                @Override
                public void onResponse(CountOrParserErrors errors) {
                    // Parser errors in the filter go to onRejected with the error reports.
                    // Otherwise onComplete receives the count from the same response.
                    if (errors.hasErrors()) {
                        callback.onRejected(context, errors.getErrors());
                    } else {
                        callback.onComplete(context, errors.getCount());
                    }
                }

                @Override
                public void onFailure(Throwable exception) {
                    // Local or transport failures become an ErrorReason through onError, separate
                    // from onRejected, which is for filter parser errors.
                    callback.onError(context, ErrorReasonException.localExceptionToErrorReason(exception));
                }
        });
    }

    @Override
    public CompletableFuture<SubscriptionByFilterResult> unsubscribeByFilter(String filter, String topics)
        throws IllegalArgumentException {
        // Mirrors subscribeByFilter: topics are null-checked and parsed, and the filter is checked
        // in the overload it calls.
        return unsubscribeByFilter(filter, topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")));
    }

    @Override
    public CompletableFuture<SubscriptionByFilterResult> unsubscribeByFilter(String filter, TopicSelector topics) {
        SessionFilterAndTopicSelector sessionFilterAndTopicSelector = new SessionFilterAndTopicSelector(
            Objects.requireNonNull(filter, "filter is null"),
            Objects.requireNonNull(topics, "topics is null").getExpression());
        // Same handling as subscribeByFilter but on the unsubscribe service: errors make the
        // future fail with InvalidFilterException, and otherwise getCount becomes the result.
        return filterUnsubscriber
            .sendCommand(sessionFilterAndTopicSelector)
            .thenApply(errors -> {
                if (errors.hasErrors()) {
                    throw new InvalidFilterException("unsubscribeByFilter failed", errors.getErrors());
                } else {
                    return errors::getCount;
                }
            });
    }

    @Override
    public void unsubscribeByFilter(String filter, String topics, SubscriptionByFilterCallback callback)
        throws IllegalArgumentException, SessionClosedException {
        // Same adapter wrapping as subscribeByFilter, with the plain callback used as the context.
        unsubscribeByFilter(
            filter,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            Objects.requireNonNull(callback, "callback is null"),
            FILTER_SUBSCRIPTION_CALLBACK_ADAPTER);
    }

    @Override
    public void unsubscribeByFilter(String filter, TopicSelector topics, SubscriptionByFilterCallback callback)
        throws SessionClosedException {
        unsubscribeByFilter(
            filter,
            topics,
            Objects.requireNonNull(callback, "callback is null"),
            FILTER_SUBSCRIPTION_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void unsubscribeByFilter(
        String filter,
        String topics,
        C context,
        SubscriptionByFilterContextCallback<C> callback)
        throws IllegalArgumentException, SessionClosedException {
        unsubscribeByFilter(
            filter,
            topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
            context,
            callback);
    }

    @Override
    public <C> void unsubscribeByFilter(
        String filter,
        TopicSelector topics,
        C context,
        final SubscriptionByFilterContextCallback<C> callback)
        throws SessionClosedException {
        // Same order as subscribeByFilter: callback, then filter and topics, then the send.
        Objects.requireNonNull(callback, "callback is null");
        SessionFilterAndTopicSelector sessionFilterAndTopicSelector = new SessionFilterAndTopicSelector(
            Objects.requireNonNull(filter, "filter is null"),
            Objects.requireNonNull(topics, "topics is null").getExpression());
        filterUnsubscriber.sendCommand(
            sessionFilterAndTopicSelector,
            new ReferenceCallback<CountOrParserErrors>() {
                @Override
                public void onResponse(CountOrParserErrors errors) {
                    // Parser errors go to onRejected, and a clean response goes to onComplete with
                    // the count.
                    if (errors.hasErrors()) {
                        callback.onRejected(context, errors.getErrors());
                    } else {
                        callback.onComplete(context, errors.getCount());
                    }
                }

                @Override
                public void onFailure(Throwable exception) {
                    // Failures are converted to an ErrorReason exactly as in subscribeByFilter.
                    callback.onError(context, ErrorReasonException.localExceptionToErrorReason(exception));
                }
            });
    }

    /**
     * Adapts a context callback to a SubscriptionByFilterCallback.
     *
     */
    private static class FilterContextCallbackAdapter implements
        SubscriptionByFilterContextCallback<SubscriptionByFilterCallback> {

        /**
         * Each of the three methods forwards to the same-named method of the context callback,
         * without the context argument.
         */
        @Override
        public void onError(SubscriptionByFilterCallback context, ErrorReason errorReason) {
            context.onError(errorReason);
        }

        @Override
        public void onComplete(SubscriptionByFilterCallback context, int matchingSessions) {
            context.onComplete(matchingSessions);
        }

        @Override
        public void onRejected(SubscriptionByFilterCallback context, Collection<ErrorReport> errors) {
            context.onRejected(errors);
        }

    }
}
