/*
 * Keeps the client's registry of topic streams and one cache entry per subscribed topic ID, and
 * routes subscription, value, delta and unsubscription events to the matching entries. Streams are
 * registered either under a topic selector, which adds them to each entry whose path it selects,
 * or as fallbacks, which entries use only while they have no selected streams. Registration,
 * removal, bulk unsubscription and disposal run as tasks on the inbound execution pool, while the
 * per-topic notify methods read and change the same unsynchronized maps directly. Entries report
 * the closed streams they find through removeStreamProxy and removeFallbackStreamProxy, so closed
 * streams drop out of the registry as events reach them.
 */
package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.features.impl.InternalTopics;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.collections.InternSet;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.topics.details.UniversalTopicDetails;
import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;
import com.dortaria.diffusion.util.concurrent.threads.ExecutionPool;
import org.picocontainer.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import java8.util.function.Predicate;
import java8.util.function.Supplier;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Implementation of the {@link TopicRouting}.
 *
 */
@ThreadSafe
public final class TopicRoutingImpl
        implements TopicRouting, Disposable {

    /**
     * Logging.
     */
    private static final Logger LOG = I18nLogger.getLogger(TopicRoutingImpl.class);

    /**
     * The initial capacity of the topic-cache-entry hash map.
     */
    private static final int INITIAL_CAPACITY = Integer.getInteger(
            "diffusion.topic_routing.initial_capacity", 1024);

    /**
     * Cached values for topics accessible by topic ID.
     */
    private final Map<Integer, TopicCacheEntry> byId = new HashMap<>(INITIAL_CAPACITY, 0.75f);

    /**
     * Value stream proxies accessible by the selector they were added for.
     */
    private final Map<TopicSelector, ImmutableSet<StreamProxy>> streamProxies = new HashMap<>();

    /**
     * Stream proxies used as fallbacks when there are no proxies for a topic.
     * Usually stream proxies without a defined selector.
     */
    private ImmutableSet<StreamProxy> fallbackProxies = ImmutableSet.empty();

    /**
     * Temporary hash-set re-used to compute streams for a given topic path.
     */
    private final Set<StreamProxy> temporaryHashSet = new HashSet<>();

    /**
     * Flag determining whether the value cache is disabled.
     */
    private volatile boolean cacheDisabled = Boolean.getBoolean("diffusion.disabletopicvaluecache");

    /**
     * Flag determining whether this class has been closed.
     */
    private volatile boolean closed = false;

    /**
     * Manages data types.
     */
    private final DataTypes dataTypes;

    /**
     * Interned topic specification to help with equality and memory.
     */
    private final InternSet<TopicSpecification> internedSpecifications;

    /**
     * The inbound execution path at which streams will be notified.
     */
    private final ExecutionPool inboundThreadPool;

    /**
     * Constructor.
     *
     * @param dataTypes from which topic data types will be found
     * @param pools providing execution pools
     * @param internedSpecifications interned topic specifications
     */
    public TopicRoutingImpl(
            DataTypes dataTypes,
            CommonThreadPools pools,
            InternSet<TopicSpecification> internedSpecifications) {

        this.dataTypes = dataTypes;
        this.internedSpecifications = internedSpecifications;
        // Every task submitted by runIfNotClosed runs on this pool.
        this.inboundThreadPool = pools.getDefaultInboundThreadPool();
    }

    @Override
    public void notifySubscription(int topicId, String topicPath, TopicSpecification specification) {
        // Interning makes equal specifications share one instance, which is stored in the entry
        // and passed to streams.
        TopicSpecification internedSpecification = internedSpecifications.intern(specification);

        // Create cache entry
        ImmutableSet<StreamProxy> streams = streamsForTopicPath(topicPath);

        TopicType topicType = internedSpecification.getType();

        TopicCacheEntry entry;
        // The entry kind decides how bytes reach value streams. With the cache disabled, or for a
        // type outside UniversalTopicDetails.TOPIC_TYPES, no conversion entry is used. Time series
        // topics look up the data type named by their event value type property. Other types use
        // the data type named after the lowercased type, so a constant named STRING would map to
        // "string".
        if (cacheDisabled || !UniversalTopicDetails.TOPIC_TYPES.contains(topicType)) {
            entry = new NoConversionTopicCacheEntry(topicPath, internedSpecification, streams);
        } else {
            if (topicType == TopicType.TIME_SERIES) {
                String valueType = internedSpecification.getProperties()
                        .get(TopicSpecification.TIME_SERIES_EVENT_VALUE_TYPE);

                DataType<?> dataType = dataTypes.getByName(valueType);
                entry = new TimeSeriesTopicCacheEntry<>(topicPath, internedSpecification, dataType, streams);
            } else {
                // Data type is the same name as the topic type (lowercase)
                DataType<?> dataType = dataTypes.getByName(topicType.name().toLowerCase(Locale.ROOT));
                entry = new DataTypeTopicCacheEntry<>(topicPath, internedSpecification, dataType, streams);
            }
        }

        // A topic ID must not be reused while its entry is held. Note that put has already stored
        // the new entry when the old one is found and the exception is thrown.
        TopicCacheEntry replaced = putCached(topicId, entry);
        if (replaced != null) {
            throw new IllegalStateException(
                    "Existing entry " + replaced + " found for id " +
                    topicId + " when adding " + entry);
        }

        // Streams are notified only after the entry is stored; closed streams found during this
        // step are removed from the selector map or the fallback set through the two callbacks.
        entry.notifyInitialStreamsOfSubscription(
                fallbackProxies,
                this::removeStreamProxy,
                this::removeFallbackStreamProxy);
    }

    @Override
    public void notifyUnsubscriptionOfAllTopics() {
        // Every entry's streams receive SUBSCRIPTION_REFRESH, then all entries are dropped, so
        // values for old IDs take the data-loss path until new subscriptions arrive.
        runIfNotClosed(() -> {
            for (TopicCacheEntry entry : byId.values()) {
                notifyStreamsOfUnsubscription(entry, Topics.UnsubscribeReason.SUBSCRIPTION_REFRESH);
            }

            byId.clear();
        });
    }

    @Override
    public void notifyValue(
            final InternalSession session,
            final int topicId,
            IBytes value) {

        // Events arriving after dispose are dropped without any error.
        if (closed) {
            return;
        }

        TopicCacheEntry entry = getCached(topicId);
        // A value for an ID with no entry is treated as data loss: the session's error handler is
        // told and the session is closed, instead of the value being dropped.
        if (entry == null) {
            String message = "Data loss on topic with ID " + topicId +
                             " - possibly due to reconnection : session closing";
            session.getErrorHandler().notifyError(new SessionErrorImpl(message, null));
            session.close();
        } else {
            handleValue(value, entry);
        }
    }

    /**
     * Integer keys compare by value, so the explicit boxing in these three helpers finds the same
     * keys that autoboxing would.
     */
    private TopicCacheEntry getCached(int topicId) {
        return byId.get(new Integer(topicId));
    }

    private TopicCacheEntry putCached(int topicId, TopicCacheEntry entry) {
        return byId.put(new Integer(topicId), entry);
    }

    private TopicCacheEntry removeCached(int topicId) {
        return byId.remove(new Integer(topicId));
    }

    /**
     * Entries do not hold the fallback set, so the set current at event time is passed in with
     * every call.
     */
    private void handleValue(IBytes value, TopicCacheEntry entry) {
        entry.handleValue(
                value,
                fallbackProxies,
                this::removeStreamProxy,
                this::removeFallbackStreamProxy);
    }

    @Override
    public void notifyDelta(
            final InternalSession session,
            final int topicId,
            IBytes delta) {

        if (closed) {
            return;
        }

        TopicCacheEntry entry = getCached(topicId);
        // The missing-entry handling is the same as in notifyValue.
        if (entry == null) {
            String message = "Data loss on topic with ID " + topicId +
                             " - possibly due to reconnection : session closing";
            session.getErrorHandler().notifyError(new SessionErrorImpl(message, null));
            session.close();
        } else {
            handleDelta(delta, entry);
        }
    }

    private void handleDelta(IBytes delta, TopicCacheEntry entry) {
        entry.handleDelta(
                delta,
                fallbackProxies,
                this::removeStreamProxy,
                this::removeFallbackStreamProxy);
    }

    @Override
    public void notifyUnsubscription(int topicId, Topics.UnsubscribeReason reason) {
        // The entry is removed before its streams are notified. An unknown ID is ignored here,
        // unlike values and deltas.
        TopicCacheEntry entry = removeCached(topicId);
        if (entry != null) {
            notifyStreamsOfUnsubscription(entry, reason);
        }
    }

    private void notifyStreamsOfUnsubscription(TopicCacheEntry entry, Topics.UnsubscribeReason reason) {
        entry.notifyStreamsOfUnsubscription(
                reason,
                fallbackProxies,
                this::removeStreamProxy,
                this::removeFallbackStreamProxy);
    }

    @Override
    public <V> void addStream(
            TopicSelector selector,
            Class<? extends V> valueType,
            Topics.ValueStream<V> stream) {

        // The proxy is built inside the queued task, so nothing is created once the router is
        // closed.
        addStreamProxy(selector, () -> createValueStreamProxy(valueType, stream));
    }

    /**
     * Content streams are wrapped in an adapter and registered with IBytes as their value class;
     * any other stream is registered with its own value class.
     */
    private static <V> StreamProxy createValueStreamProxy(
            Class<? extends V> valueType,
            Topics.ValueStream<V> stream) {

        // Content value streams receive binary values
        if (valueType == Content.class) {
            @SuppressWarnings("unchecked")
            Topics.ValueStream<Content> binaryStream = (Topics.ValueStream<Content>)(Topics.ValueStream<?>)stream;
            return new ValueStreamProxy<>(IBytes.class, new ContentValueStreamAdapter(binaryStream));
        } else {
            return new ValueStreamProxy<>(valueType, stream);
        }
    }

    @Override
    public void addStream(TopicSelector selector, InternalTopics.TopicStream stream) {
        addStreamProxy(selector, () -> new TopicStreamProxy(stream));
    }

    private void addStreamProxy(TopicSelector selector, Supplier<StreamProxy> streamProxy) {
        runIfNotClosed(() -> {
            // Add to the value-fan-out streams of the given selector
            ImmutableSet<StreamProxy> nullableStreams = streamProxies.get(selector);
            StreamProxy proxy = streamProxy.get();
            ImmutableSet<StreamProxy> streams;

            if (nullableStreams == null) {
                streams = ImmutableSet.of(proxy);
            } else {
                streams = nullableStreams.with(proxy);

                // An unchanged set means the proxy is already registered under this selector, so
                // the task ends without updating any entry.
                if (streams == nullableStreams) {
                    return;
                }
            }

            streamProxies.put(selector, streams);

            // Add to all existing topic cache entries that match the selector
            for (TopicCacheEntry entry : byId.values()) {
                // Each existing entry whose path matches gets the proxy, and the entry handles
                // compatibility and the handover from fallbacks. Topics subscribed later pick the
                // proxy up through streamsForTopicPath.
                if (selector.selects(entry.getTopicPath())) {
                    entry.addStream(
                            proxy,
                            fallbackProxies,
                            this::removeStreamProxy,
                            this::removeFallbackStreamProxy);
                }
            }
        });
    }

    @Override
    public <V> void addFallbackStream(Class<? extends V> valueType, Topics.ValueStream<V> stream) {
        addFallbackStreamProxy(() -> createValueStreamProxy(valueType, stream));
    }

    private void addFallbackStreamProxy(Supplier<StreamProxy> streamProxy) {
        runIfNotClosed(() -> {
            ImmutableSet<StreamProxy> previous = fallbackProxies;
            StreamProxy proxy = streamProxy.get();

            ImmutableSet<StreamProxy> streams = previous.with(proxy);
            // Re-adding a fallback that is already present does nothing; otherwise each existing
            // entry offers it a subscription, which only entries without their own streams act on.
            if (streams == previous) {
                return;
            }

            fallbackProxies = streams;

            // Add to all existing topic cache entries that don't match subscribed streams
            for (TopicCacheEntry entry : byId.values()) {
                entry.notifyFallbackSubscription(
                        proxy,
                        this::removeFallbackStreamProxy);
            }
        });
    }

    @Override
    public <V> void addTimeSeriesStream(
            TopicSelector selector,
            Class<? extends V> eventValueType,
            Topics.ValueStream<TimeSeries.Event<V>> stream) {

        addStreamProxy(selector, () -> new TimeSeriesEventStreamProxy<>(eventValueType, stream));
    }

    @Override
    public void removeStream(Stream stream) {
        // Matching is by the wrapped stream, so one call removes it from every selector and from
        // the fallbacks.
        Predicate<StreamProxy> matcher = proxy -> proxy.isProxyFor(stream);

        runIfNotClosed(() -> {
            // Removes every matching fallback.
            boolean removed = removeFallbackStreamProxy(matcher);

            // Entries are visited only if a selector set changed. A stream found only among the
            // fallbacks needs no entry update, because entries read the fallback set on each
            // event.
            if (removeStreamProxy(matcher)) {
                removed = true;

                // Remove from all existing topic cache entries
                for (TopicCacheEntry entry : byId.values()) {
                    entry.removeStream(matcher, fallbackProxies, this::removeFallbackStreamProxy);
                }
            }

            if (removed) {
                try {
                    // onClose runs once per call however many registrations matched; an exception
                    // from it is logged and goes no further.
                    stream.onClose();
                } catch (Exception unexpected) {
                    LOG.error("TOPICS_STREAM_EXCEPTION", stream, unexpected);
                }
            }
        });
    }

    private void removeFallbackStreamProxy(StreamProxy proxy) {
        removeFallbackStreamProxy(stream -> stream == proxy);
    }

    /**
     * The identity check on the result of without tells whether anything matched. For example,
     * fallbacks {a, b} with a matcher for b become {a}, and the method returns true.
     */
    private boolean removeFallbackStreamProxy(Predicate<StreamProxy> matcher) {
        final ImmutableSet<StreamProxy> before = fallbackProxies;

        ImmutableSet<StreamProxy> after = before.without(matcher);
        if (after != before) {
            fallbackProxies = after;
            return true;
        } else {
            return false;
        }
    }

    private void removeStreamProxy(StreamProxy proxy) {
        removeStreamProxy(stream -> stream == proxy);
    }

    /**
     * Removes every match from each selector's set and drops selectors left empty. Returns
     * true if any set changed.
     */
    private boolean removeStreamProxy(Predicate<StreamProxy> matcher) {
        boolean removed = false;

        // For example, s1 -> {a} and s2 -> {a, b}, with a removed, drops s1 entirely, sets s2 to
        // {b} and returns true.
        Iterator<Map.Entry<TopicSelector, ImmutableSet<StreamProxy>>> iterator =
                streamProxies.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<TopicSelector, ImmutableSet<StreamProxy>> entry = iterator.next();

            ImmutableSet<StreamProxy> streams = entry.getValue().without(matcher);
            if (streams.isEmpty()) {
                iterator.remove();
            } else if (streams == entry.getValue()) {
                continue;
            } else {
                entry.setValue(streams);
            }

            removed = true;
        }

        return removed;
    }

    /**
     * Calculate the set of streams for the given topic path. The stream set is
     * returned as a new instance.
     *
     * @param topicPath the topic path
     * @return an immutable and immediate new set of the streams
     */
    /*
     * The temporary hash set used to collect all the keys eliminates duplicates
     * and calculates the most efficient set to pass to the create-set.
     */
    private ImmutableSet<StreamProxy> streamsForTopicPath(String topicPath) {

        // Consider the streams only
        final Map<TopicSelector, ImmutableSet<StreamProxy>> streams = streamProxies;
        // With no selector registrations the shared empty set is returned and the scratch set is
        // not touched.
        if (streams.isEmpty()) {
            return ImmutableSet.empty();
        }

        // One scratch set is reused across calls; it must be empty on entry, which the clear after
        // each use ensures. dispose also uses it.
        final Set<StreamProxy> temporary = temporaryHashSet;

        for (Map.Entry<TopicSelector, ImmutableSet<StreamProxy>> entry : streams.entrySet()) {

            if (entry.getKey().selects(topicPath)) {
                temporary.addAll(entry.getValue());
            }
        }

        // The scratch set is cleared only after the result has been built from it.
        ImmutableSet<StreamProxy> immutable = ImmutableSet.from(temporary);
        temporary.clear();

        return immutable;
    }

    @Override
    public void disableValueCaching() {
        // The flag is read only in notifySubscription, so only entries created by later
        // subscriptions skip conversion.
        cacheDisabled = true;
    }

    @Override
    public void dispose() {
        // closed is set inside the queued task, so tasks queued earlier still run and later ones
        // skip. Each distinct stream gets SESSION_CLOSED once, even if it was registered under
        // several selectors and as a fallback, because the set merges duplicates. Entries are
        // dropped without unsubscription notices.
        runIfNotClosed(() -> {
            closed = true;

            // Discard all the entries
            byId.clear();

            // Remove duplicates and notify streams of error
            final Set<StreamProxy> streams = temporaryHashSet;
            streams.addAll(fallbackProxies);
            for (Set<StreamProxy> entry : streamProxies.values()) {

                streams.addAll(entry);
            }
            for (StreamProxy stream : streams) {

                stream.onError(ErrorReason.SESSION_CLOSED);
            }
            streams.clear();

            streamProxies.clear();
            fallbackProxies = ImmutableSet.empty();
        });
    }

    /**
     * Run the given command if not closed.
     *
     * @param command runnable
     */
    private void runIfNotClosed(Runnable command) {

        // The early check avoids queueing work after close; the check inside the task covers a
        // close that happens between queueing and running.
        if (closed) {
            return;
        }

        inboundThreadPool.execute(this, () -> {
            if (!closed) {
                command.run();
            }
        });
    }
}
