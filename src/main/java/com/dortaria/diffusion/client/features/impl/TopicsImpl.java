/*
 * Connects the client's topic operations to server services and to local stream routing. The
 * constructor looks up each service reference once from the session's service locator. It also
 * builds an update-stream factory and a fetch context from further services. Stream registration
 * goes to TopicRouting. Subscribe, unsubscribe, detail, view and update calls send requests
 * through the stored references. Overloads that take a plain callback become context-callback
 * calls by passing the callback as the context and a shared adapter as the callback. A fetch first
 * opens a conversation that receives replies until an empty topic path ends it, then sends a
 * command that carries that conversation's id.
 */
package com.dortaria.diffusion.client.features.impl;

import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.features.ScriptException;
import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.client.features.TopicUpdate;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.features.UpdateStream;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;
import com.dortaria.diffusion.client.features.control.topics.views.TopicView;
import com.dortaria.diffusion.client.features.control.topics.views.TopicViews;
import com.dortaria.diffusion.client.features.impl.update.stream.UpdateStreamFactory;
import com.dortaria.diffusion.client.internal.routing.TopicRouting;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.topics.impl.FetchContext;
import com.dortaria.diffusion.client.topics.impl.FetchRequestImpl;
import com.dortaria.diffusion.command.commands.GetTopicDetailsRequest;
import com.dortaria.diffusion.command.commands.SetTopicDetailsLevelRequest;
import com.dortaria.diffusion.command.commands.control.topics.MissingTopicPropagationRequest;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.constraints.Unconstrained;
import com.dortaria.diffusion.conversation.AbstractResponseHandler;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.impl.TopicTypeToDataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;
import com.dortaria.diffusion.topics.details.TopicDetailsImpl;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;
import com.dortaria.diffusion.topics.update.conditional.AddAndSetTopicRequest;
import com.dortaria.diffusion.topics.update.conditional.SetTopicRequest;
import com.dortaria.diffusion.topics.views.CreateTopicViewResult;
import com.dortaria.diffusion.topics.views.ListTopicViewsResult;
import com.dortaria.diffusion.topics.views.NamedTopicViewSpecification;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.util.List;
import java.util.Locale;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link Topics} and {@link TopicUpdate}.
 */
@Immutable
public final class TopicsImpl extends AbstractFeature
        implements InternalTopics, TopicUpdate, TopicViews {

    /**
     * Used only to trace the acknowledgement of a fetch command; fetch data itself arrives through
     * the conversation.
     */
    private static final Logger LOG = LoggerFactory.getLogger(TopicsImpl.class);

    /**
     * One stateless instance serves every call: the plain CompletionCallback travels as the
     * context, and this adapter forwards onComplete and onDiscard to it, so the plain overloads
     * share the context-callback code path.
     */
    private static final CompletionContextCallback<CompletionCallback>
        COMPLETION_CONTEXT_CALLBACK_ADAPTER = new CompletionContextCallbackAdapter();

    /**
     * Stateless adapter that lets a plain TopicDetailsCallback be passed as the context of the
     * context-callback form of getTopicDetails.
     */
    private static final Topics.TopicDetailsContextCallback<Topics.TopicDetailsCallback>
        TOPIC_DETAILS_CONTEXT_CALLBACK_ADAPTER = new TopicDetailsContextCallbackAdapter();

    /**
     * Stateless adapter that lets a plain FetchStream be passed as the context of the
     * context-stream form of fetch.
     */
    private static final FetchContextStream<FetchStream>
        FETCH_CONTEXT_STREAM_ADAPTER = new FetchContextStreamAdapter();

    /**
     * Maps a value class to its DataType in set and addAndSet, and is also handed to the
     * update-stream factory.
     */
    private final DataTypes dataTypes;
    private final TopicSelectorParser topicSelectorParser;
    /**
     * Turns a TopicSpecification's topic type into a DataType; addAndSet compares it with the
     * value's DataType.
     */
    private final TopicTypeToDataType topicTypeToDataType;

    /**
     * These service references are obtained once in the constructor and never reassigned; each
     * call sends through them.
     */
    private final ServiceReference<String, Void> subscribeService;
    private final ServiceReference<String, Void> unsubscribeService;
    private final ServiceReference<com.dortaria.diffusion.command.commands.fetch.FetchRequest, Void> fetchService;
    private final ServiceReference<GetTopicDetailsRequest, InternalTopicDetails> getTopicDetailsService;
    private final ServiceReference<SetTopicDetailsLevelRequest, Void> setTopicDetailsLevelService;
    private final ServiceReference<MissingTopicPropagationRequest, Boolean> missingTopicPropagationService;
    private final ServiceReference<SetTopicRequest, Void> setTopicService;
    private final ServiceReference<AddAndSetTopicRequest, TopicControl.AddTopicResult> addAndSetTopicService;
    private final ServiceReference<NamedTopicViewSpecification, CreateTopicViewResult> createTopicViewService;
    private final ServiceReference<String, Void> removeTopicViewService;
    private final ServiceReference<Void, ListTopicViewsResult> listTopicViewsService;

    /**
     * Holds the seven update-stream service references, so both createUpdateStream forms only
     * delegate here.
     */
    private final UpdateStreamFactory updateStreamFactory;
    /**
     * Shared by every FetchRequestImpl that fetchRequest returns; it is built once with the
     * fetch-query service, the parser, the type converter and the maximum message size.
     */
    private final FetchContext fetchContext;
    /**
     * Owns the locally registered streams; the stream methods below pass their arguments straight
     * to it.
     */
    private final TopicRouting topicRouting;

    /**
     * Constructor.
     *
     * @param session the client session
     * @param internalSession the internal session
     * @param dataTypes the data types
     * @param topicTypeToDataType converts topic types to data types
     * @param topicSelectorParser the topic selector parser
     * @param topicRouting the topic router
     */
    public TopicsImpl(
            Session session,
            InternalSession internalSession,
            DataTypes dataTypes,
            TopicTypeToDataType topicTypeToDataType,
            TopicSelectorParser topicSelectorParser,
            TopicRouting topicRouting) {
        // The superclass keeps the internal session; internalSession() later supplies the
        // conversation set and the error handler.
        super(session, internalSession);
        this.dataTypes = dataTypes;
        this.topicSelectorParser = topicSelectorParser;
        this.topicTypeToDataType = topicTypeToDataType;

        // Every service reference, including those passed to the factories, comes from this one
        // locator.
        final ServiceLocator sl = internalSession.getServiceLocator();
        subscribeService = sl.obtainService(StandardServices.SUBSCRIBE);
        unsubscribeService = sl.obtainService(StandardServices.UNSUBSCRIBE);
        fetchService = sl.obtainService(StandardServices.FETCH);
        getTopicDetailsService = sl.obtainService(StandardServices.GET_TOPIC_DETAILS);
        setTopicDetailsLevelService = sl.obtainService(StandardServices.SET_TOPIC_DETAILS_LEVEL);
        missingTopicPropagationService = sl.obtainService(StandardServices.MISSING_TOPIC_PROPAGATION);

        setTopicService = sl.obtainService(StandardServices.SET_TOPIC);
        addAndSetTopicService = sl.obtainService(StandardServices.ADD_AND_SET_TOPIC);
        createTopicViewService = sl.obtainService(StandardServices.CREATE_TOPIC_VIEW);
        removeTopicViewService = sl.obtainService(StandardServices.REMOVE_TOPIC_VIEW);
        listTopicViewsService = sl.obtainService(StandardServices.LIST_TOPIC_VIEWS);
        updateStreamFactory = new UpdateStreamFactory(
                sl.obtainService(StandardServices.CREATE_UPDATE_STREAM),
                sl.obtainService(StandardServices.CREATE_UPDATE_STREAM_AND_SET),
                sl.obtainService(StandardServices.STREAM_ADD_TOPIC),
                sl.obtainService(StandardServices.STREAM_ADD_AND_SET_TOPIC),
                sl.obtainService(StandardServices.CHECK_UPDATE_STREAM),
                sl.obtainService(StandardServices.STREAM_SET_TOPIC),
                sl.obtainService(StandardServices.STREAM_APPLY_DELTA),
                topicTypeToDataType, dataTypes);
        // The maximum message size is read from the session attributes once, here, and is fixed
        // for this fetch context.
        fetchContext = new FetchContext(
                sl.obtainService(StandardServices.FETCH_QUERY),
                topicSelectorParser, topicTypeToDataType,
                session.getAttributes().getMaximumMessageSize());
        this.topicRouting = topicRouting;
    }

    @Override
    public void addTopicStream(TopicSelector topics, TopicStream stream)
            throws SessionClosedException {
        // Both arguments are checked here, so a null fails with a named message before routing
        // sees it.
        topicRouting.addStream(Objects.requireNonNull(topics, "topics is null"),
            Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public <V> void addStream(TopicSelector topics, Class<? extends V> valueClass, ValueStream<V> stream)
            throws SessionClosedException {
        topicRouting.addStream(
            Objects.requireNonNull(topics, "topics is null"),
            Objects.requireNonNull(valueClass, "valueClass is null"),
            Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public <V> void addStream(String topics, Class<? extends V> valueClass, ValueStream<V> stream)
            throws IllegalArgumentException, SessionClosedException {
        // Parsing happens before delegation, so a selector string that fails to parse registers
        // nothing.
        addStream(topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), valueClass, stream);
    }

    @Override
    public <V> void addTimeSeriesStream(
            com.dortaria.diffusion.client.topics.TopicSelector topicSelector,
            Class<? extends V> eventValueClass,
            Topics.ValueStream<TimeSeries.Event<V>> stream)
            throws IllegalArgumentException, SessionClosedException {
        // The null message says "topics" although the parameter is topicSelector; callers see that
        // text.
        topicRouting.addTimeSeriesStream(
                Objects.requireNonNull(topicSelector, "topics is null"),
                Objects.requireNonNull(eventValueClass, "eventValueClass is null"),
                Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public <V> void addTimeSeriesStream(
            String topics,
            Class<? extends V> eventValueClass,
            Topics.ValueStream<TimeSeries.Event<V>> stream)
            throws IllegalArgumentException, SessionClosedException {
        // Parses the string into a selector, then uses the selector overload, which does the null
        // checks on the other arguments.
        addTimeSeriesStream(
                topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")),
                eventValueClass, stream);
    }

    @Override
    public void removeStream(Stream stream) throws SessionClosedException {
        topicRouting.removeStream(Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public <V> void addFallbackStream(Class<? extends V> valueClass, ValueStream<V> stream)
            throws SessionClosedException {
        topicRouting.addFallbackStream(
            Objects.requireNonNull(valueClass, "valueClass is null"),
            Objects.requireNonNull(stream, "stream is null"));
    }

    @Override
    public CompletableFuture<?> subscribe(TopicSelector topics) {
        // The selector's expression string is what goes to the server, and thenApply with identity
        // returns a dependent future rather than the service's own one.
        return subscribeService
                .sendCommand(Objects.requireNonNull(topics, "topics is null").getExpression())
                .thenApply(Functions.identity());
    }

    @Override
    public CompletableFuture<?> subscribe(String topics) {
        // Parses, then delegates; the selector overload does the null check and the sending.
        return subscribe(topicSelectorParser.parse(topics));
    }

    @Override
    public CompletableFuture<?> unsubscribe(TopicSelector topics) {
        return unsubscribeService
                .sendCommand(Objects.requireNonNull(topics, "topics is null").getExpression())
                .thenApply(Functions.identity());
    }

    @Override
    public CompletableFuture<?> unsubscribe(String topics) {
        return unsubscribe(topicSelectorParser.parse(topics));
    }

    @Override
    public void subscribe(String topics, CompletionCallback callback)
            throws IllegalArgumentException {
        subscribe(topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), callback);
    }

    @Override
    public void subscribe(TopicSelector topics, CompletionCallback callback) {
        // Passes the caller's callback as the context and the shared adapter as the callback, so
        // CallbackResponseHandler ends up invoking the caller's onComplete or onDiscard.
        subscribe(topics,
                Objects.requireNonNull(callback, "callback is null"),
                COMPLETION_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void subscribe(
            String topics, C context, CompletionContextCallback<C> callback)
            throws IllegalArgumentException {
        subscribe(topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), context, callback);
    }

    @Override
    public <C> void subscribe(
            TopicSelector topics, C context, CompletionContextCallback<C> callback) {
        // The handler turns the service's response into onComplete and any failure into onDiscard,
        // each with the caller's context.
        subscribeService.sendCommand(Objects.requireNonNull(topics, "topics is null").getExpression(),
            new CallbackResponseHandler<>(context, Objects.requireNonNull(callback, "callback is null")));
    }

    @Override
    public void unsubscribe(String topics, CompletionCallback callback) throws IllegalArgumentException {
        unsubscribe(topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), callback);
    }

    @Override
    public void unsubscribe(TopicSelector topics, CompletionCallback callback) {
        unsubscribe(topics,
                Objects.requireNonNull(callback, "callback is null"),
                COMPLETION_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void unsubscribe(
            String topics, C context, CompletionContextCallback<C> callback) throws IllegalArgumentException {
        unsubscribe(topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), context, callback);
    }

    @Override
    public <C> void unsubscribe(
            TopicSelector topics, C context, CompletionContextCallback<C> callback) {
        unsubscribeService.sendCommand(Objects.requireNonNull(topics, "topics is null").getExpression(),
            new CallbackResponseHandler<>(context, Objects.requireNonNull(callback, "callback is null")));
    }

    @Override
    public void getTopicDetails(final String topicPath, TopicDetails.Level level, TopicDetailsCallback callback)
            throws SessionClosedException {
        // Same adapter pattern as subscribe: the plain callback becomes the context of the
        // context-callback form.
        getTopicDetails(topicPath,
                level,
                Objects.requireNonNull(callback, "callback is null"),
                TOPIC_DETAILS_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void getTopicDetails(
        final String topicPath,
        TopicDetails.Level level,
        final C context,
        final TopicDetailsContextCallback<C> callback)
            throws SessionClosedException {

        // topicPath and callback are checked up front because the anonymous callback captures them
        // and uses them only when the response arrives, long after this call returns.
        Objects.requireNonNull(topicPath, "topicPath is null");
        Objects.requireNonNull(callback, "callback is null");
        getTopicDetailsService.sendCommand(
            new GetTopicDetailsRequest(topicPath, Objects.requireNonNull(level, "level is null")),
            new ReferenceCallback<InternalTopicDetails>() {
                @Override
                public void onResponse(InternalTopicDetails topicDetails) {
                    // An identity comparison with the NONE sentinel separates "no such topic" from
                    // real details; any other object, including one that merely equals NONE, is
                    // delivered as details.
                    if (topicDetails == TopicDetailsImpl.NONE) {
                        callback.onTopicUnknown(context, topicPath);
                    }
                    else {
                        callback.onTopicDetails(context, topicPath, topicDetails);
                    }
                }
                @Override
                public void onFailure(Throwable t) {
                    // A failure goes to the session error handler first, then the caller gets
                    // onDiscard with its context; the throwable itself is not passed to the
                    // callback.
                    internalSession().getErrorHandler()
                        .notifyError(new SessionErrorImpl(t.toString(), t));
                    callback.onDiscard(context);
                }
            });
    }

    @Override
    public CompletableFuture<Object> setTopicDetailsLevel(TopicDetails.Level level) {
        // Wraps the checked level in a request; the result future is a dependent stage completed
        // from the service's response.
        return setTopicDetailsLevelService
                .sendCommand(new SetTopicDetailsLevelRequest(Objects.requireNonNull(level, "level is null")))
                .thenApply(Functions.identity());
    }

    @Override
    public void fetch(final String topics, final FetchStream stream)
            throws IllegalArgumentException, SessionClosedException {
        // Parses the string, then uses the selector overload with the plain stream.
        fetch(topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), stream);
    }

    @Override
    public void fetch(final TopicSelector topics, final FetchStream stream) throws SessionClosedException {
        // The FetchStream becomes the context and the shared adapter the stream, so the context
        // form below does all the work.
        fetch(topics, Objects.requireNonNull(stream, "stream is null"), FETCH_CONTEXT_STREAM_ADAPTER);
    }

    @Override
    public <C> void fetch(final String topics, final C context, final FetchContextStream<C> stream)
            throws IllegalArgumentException, SessionClosedException {
        fetch(topicSelectorParser.parse(Objects.requireNonNull(topics, "topics is null")), context, stream);
    }

    @Override
    public <C> void fetch(final TopicSelector topics, final C context, final FetchContextStream<C> stream)
            throws SessionClosedException {
        // Both checks run before a conversation is opened, so invalid arguments leave no open
        // conversation behind.
        Objects.requireNonNull(stream, "stream is null");
        Objects.requireNonNull(topics, "selector is null");

        // The conversation is created before the command is sent because the request carries its
        // id, and replies for this fetch are routed to the handler by that id.
        final ConversationSet conversations = internalSession().getConversations();
        final ConversationId cid = conversations.newConversation(
            ignored -> {
            },
            new AbstractResponseHandler<Pair<String, Content>>(Pair.class) {
                @Override
                public boolean onTypedResponse(ConversationId cid, Pair<String, Content> payload) {
                    final String topic = payload.getFirst();
                    final Content content = payload.getSecond();

                    if (topic.isEmpty()) {
                        // An empty topic ends the fetch; a single byte 1 means it closed normally
                        final byte[] bytes = content.toBytes();
                        // For example, content of exactly one byte 0x01 calls onClose, while empty
                        // content or two bytes 0x01 0x00 call onDiscard.
                        if (bytes.length == 1 && bytes[0] == 0x01) {
                            stream.onClose(context);
                        }
                        else {
                            stream.onDiscard(context);
                        }
                        return true;
                    }

                    // An ordinary reply is forwarded with its topic path and content unchanged.
                    stream.onFetchReply(context, topic, content);
                    return false;
                }

                @Override
                public void onDiscard(ConversationId cid, Throwable thrown) {
                    // Reached when the conversation is discarded, including by the send-failure
                    // path below, so the stream still gets a final notification.
                    stream.onDiscard(context);
                }
            });

        // The command's own response only acknowledges the request; the fetched values arrive
        // separately through the conversation handler above.
        fetchService.sendCommand(
            new com.dortaria.diffusion.command.commands.fetch.FetchRequest(topics.getExpression(), cid),
            new ReferenceCallback<Void>() {
                @Override
                public void onResponse(Void response) {
                    TopicsImpl.LOG.trace("{} received response {}", fetchService, response);
                }

                @Override
                public void onFailure(Throwable t) {
                    // Discarding the conversation with the cause triggers the handler's onDiscard,
                    // so the caller's stream is told before the error is reported to the session.
                    conversations.discard(cid, t);
                    internalSession().getErrorHandler()
                        .notifyError(new SessionErrorImpl("Failed to invoke " + fetchService + " - " + t, t));
                }
            });
    }

    @Override
    public void disableValueCaching() {
        // Passes the request straight to the routing layer, which holds the locally registered
        // streams.
        topicRouting.disableValueCaching();
    }

    @Override
    public boolean supportsMissingTopicNotifications() {
        // The answer depends on the negotiated protocol version: true only for protocol 11 or
        // later.
        return getProtocolVersion().isAtLeast(ProtocolVersion.PROTOCOL_11_VERSION);
    }

    // InternalTopics method
    @Override
    public void notifyMissingTopic(
            final InternalSessionId sessionId,
            final TopicSelector topicSelector,
            final ReferenceCallback<Boolean> callback) {
        // The selector is sent as its expression string together with the session id, and the
        // caller's callback receives the service's Boolean result or failure directly.
        missingTopicPropagationService.sendCommand(
            new MissingTopicPropagationRequest(sessionId, topicSelector.getExpression()),
            callback);
    }

    ////////// TopicUpdate methods //////////

    @Override
    public <T> CompletableFuture<?> set(String topic, Class<T> valueClass, T value) {
        // Unconstrained.get() supplies the default constraint, so both forms share one
        // implementation.
        return set(topic, valueClass, value, Unconstrained.get());
    }

    @Override
    public <T> CompletableFuture<?> set(String topic, Class<T> valueClass, T value, UpdateConstraint constraint) {
        // The DataType chosen from the value class decides both how the value is serialized and
        // which topic type the request names.
        DataType type = dataTypes.getByClass(valueClass);

        // Allow for explicitly setting values to null for data types where this makes sense.
        if (value == null) {
            // A null value passes only when valueClass is Long, Double, String or a subtype; a
            // null with any other class throws NullPointerException here, before anything is sent.
            if (!Long.class.isAssignableFrom(valueClass)
                    && !Double.class.isAssignableFrom(valueClass)
                    && !String.class.isAssignableFrom(valueClass)) {
                throw new NullPointerException("null can only be passed for int64, double or string topics");
            }
        }
        // The DataType's serialized form is cast to IBytes because the request takes that type.
        @SuppressWarnings("unchecked") IBytes bytes = (IBytes) type.toBytes(value);
        // The topic type is the DataType's name upper-cased with Locale.ROOT, so the enum lookup
        // does not depend on the default locale; a name that matches no TopicType constant makes
        // valueOf throw IllegalArgumentException.
        return setTopicService.sendCommand(new SetTopicRequest(
            topic,
            TopicType.valueOf(type.getTypeName().toUpperCase(Locale.ROOT)),
            bytes,
            constraint
        ));
    }

    @Override
    public <T> CompletableFuture<TopicCreationResult> addAndSet(
            String topic,
            TopicSpecification specification,
            Class<T> valueClass,
            T value) {
        return addAndSet(topic, specification, valueClass, value, Unconstrained.get());
    }

    @Override
    public <T> CompletableFuture<TopicCreationResult> addAndSet(
            String topic,
            TopicSpecification specification,
            Class<T> valueClass,
            T value,
            UpdateConstraint constraint) {
        // The DataTypes are compared by identity: the specification's topic type and the value
        // class must map to the same DataType instance, or the call fails before any request is
        // sent.
        DataType specType = topicTypeToDataType.get(specification.getType());
        DataType valueType = dataTypes.getByClass(valueClass);
        if (specType != valueType) {
            throw new IllegalArgumentException("The specification and value have different data types");
        }

        // Allow for explicitly setting values to null for data types where this makes sense.
        if (value == null) {
            if (!Long.class.isAssignableFrom(valueClass)
                    && !Double.class.isAssignableFrom(valueClass)
                    && !String.class.isAssignableFrom(valueClass)) {
                throw new NullPointerException("null can only be passed for int64, double or string topics");
            }
        }
        // Serialized with the value's DataType, which the check above has shown to be the same as
        // the specification's.
        @SuppressWarnings("unchecked") IBytes bytes = (IBytes) valueType.toBytes(value);
        // The server's AddTopicResult is narrowed to two outcomes: CREATED maps to CREATED, and
        // every other result maps to EXISTS.
        return addAndSetTopicService
            .sendCommand(new AddAndSetTopicRequest(topic, specification, bytes, constraint))
            .thenApply(result ->
                result == TopicControl.AddTopicResult.CREATED
                    ? TopicCreationResult.CREATED
                    : TopicCreationResult.EXISTS);
    }

    @Override
    public <T> UpdateStream<T> createUpdateStream(String topic, Class<T> valueClass) {
        // Uses the default Unconstrained constraint and the form without a specification.
        return createUpdateStream(topic, valueClass, Unconstrained.get());
    }

    @Override
    public <T> UpdateStream<T> createUpdateStream(String topic, Class<T> valueClass, UpdateConstraint constraint) {
        // All update-stream construction, including data-type lookup, happens inside the factory
        // built in the constructor.
        return updateStreamFactory.createUpdateStream(topic, valueClass, constraint);
    }

    @Override
    public <T> UpdateStream<T> createUpdateStream(String topic, TopicSpecification specification, Class<T> valueClass) {
        // Uses the default Unconstrained constraint with the caller's specification.
        return createUpdateStream(topic, specification, valueClass, Unconstrained.get());
    }

    @Override
    public <T> UpdateStream<T> createUpdateStream(
            String topic,
            TopicSpecification specification,
            Class<T> valueClass,
            UpdateConstraint constraint) {
        return updateStreamFactory.createUpdateStream(topic, specification, valueClass, constraint);
    }

    ////////// TopicViews methods

    @Override
    public CompletableFuture<TopicView> createTopicView(String name, String specification) {
        // A result that reports failure is turned into a failed future holding a ScriptException
        // with the view name and the result's errors, so callers get either a TopicView or an
        // exceptional completion.
        return createTopicViewService
            .sendCommand(new NamedTopicViewSpecification(name, specification))
            .thenCompose(result -> {
                if (result.isSuccess()) {
                    return CompletableFuture.completedFuture(result.getView());
                }
                else {
                    final CompletableFuture<TopicView> future = new CompletableFuture<>();
                    future.completeExceptionally(
                        new ScriptException("Failed to create topic view '" + name + "'", result.getErrors()));
                    return future;
                }
            });
    }

    @Override
    public CompletableFuture<List<TopicView>> listTopicViews() {
        // The list service takes no input, so null is sent as its Void request; the result is
        // mapped to its list of views.
        return listTopicViewsService.sendCommand(null).thenApply(ListTopicViewsResult::getViews);
    }

    @Override
    public CompletableFuture<?> removeTopicView(String name) {
        // Unlike subscribe, this returns the service's future directly, without a dependent stage.
        return removeTopicViewService.sendCommand(name);
    }

    @Override
    public Topics.FetchRequest<Void> fetchRequest() {
        // Each call returns a new request object, but all of them share the single fetchContext
        // built in the constructor.
        return new FetchRequestImpl<>(fetchContext);
    }

    /**
     * Forwards each event to the FetchStream passed as the context, dropping the context argument
     * from the call.
     */
    private static class FetchContextStreamAdapter implements FetchContextStream<FetchStream> {
        @Override
        public void onClose(FetchStream theContext) {
            theContext.onClose();
        }

        @Override
        public void onDiscard(FetchStream theContext) {
            theContext.onDiscard();
        }

        @Override
        public void onFetchReply(FetchStream theContext, String topic, Content content) {
            theContext.onFetchReply(topic, content);
        }
    }

    /**
     * Forwards each event to the TopicDetailsCallback passed as the context.
     */
    @Immutable
    private static class TopicDetailsContextCallbackAdapter implements TopicDetailsContextCallback<TopicDetailsCallback> {
        @Override
        public void onDiscard(TopicDetailsCallback context) {
            context.onDiscard();
        }

        @Override
        public void onTopicDetails(TopicDetailsCallback contextCallback, String topic, TopicDetails topicDetails) {
            contextCallback.onTopicDetails(topic, topicDetails);
        }

        @Override
        public void onTopicUnknown(TopicDetailsCallback context, String topic) {
            context.onTopicUnknown(topic);
        }
    }

    /**
     * Forwards completion and discard to the CompletionCallback passed as the context.
     */
    @Immutable
    private static class CompletionContextCallbackAdapter implements CompletionContextCallback<CompletionCallback> {
        @Override
        public void onDiscard(CompletionCallback context) {
            context.onDiscard();
        }

        @Override
        public void onComplete(CompletionCallback context) {
            context.onComplete();
        }
    }

    /**
     * A reference callback to deliver a result.
     *
     * @param <C> context
     */
    private final static class CallbackResponseHandler<C> implements ReferenceCallback<Void> {
        /**
         * Receives either the caller's own context callback or the shared adapter, depending on
         * which subscribe or unsubscribe overload was used.
         */
        private final CompletionContextCallback<C> theCallback;
        /**
         * Passed back unchanged on both success and failure; it may be null, since no overload
         * checks it.
         */
        private final C theContext;

        CallbackResponseHandler(C context, CompletionContextCallback<C> callback) {
            theCallback = callback;
            theContext = context;
        }

        @Override
        public void onResponse(Void ignored) {
            // The Void response carries nothing, so success is signalled only through onComplete
            // with the stored context.
            theCallback.onComplete(theContext);
        }

        @Override
        public void onFailure(Throwable t) {
            // The throwable is dropped; the caller learns only that the operation was discarded.
            theCallback.onDiscard(theContext);
        }
    }
}
