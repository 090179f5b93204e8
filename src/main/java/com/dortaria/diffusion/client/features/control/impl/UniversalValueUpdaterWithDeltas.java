/*
 * Remembers the last value sent for each topic path and, when one is known, sends a binary delta
 * from it instead of the full value. update holds a lock while it reads the cache, computes the
 * diff, sends, and stores the new value, so updates made through this updater run one at a time.
 * An unchanged value completes the callback without sending anything, and a delta flagged as a
 * replacement falls back to a full-value send. cacheValue detects cache writes made between the
 * read and the store. Entries are evicted by path prefix or by selector.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.topics.TopicSelector;
import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.internal.BinaryDeltaType;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;

import java.util.ConcurrentModificationException;
import java.util.concurrent.locks.ReentrantLock;

import java8.util.Objects;

import net.jcip.annotations.GuardedBy;

import org.slf4j.Logger;

/**
 * An implementation of {@link TopicUpdateControl.ValueUpdater} for a diff-able value type.
 * <p>
 * Uses updateBytes when no value is cached or the delta would be a replacement.
 *
 * @param <V> topic message value type
 */
public final class UniversalValueUpdaterWithDeltas<V> extends UniversalValueUpdater<V> {

    private static final Logger LOG = I18nLogger.getLogger(UniversalValueUpdaterWithDeltas.class);

    /**
     * Guards the whole read–diff–send–store sequence in update, and cacheValue runs only while it
     * is held.
     */
    private final ReentrantLock cacheUpdateLock = new ReentrantLock();

    private final DeltaType<V, BinaryDelta> theBinaryDeltaType;

    private final TopicUpdateValueCache cache;

    private final TopicSelectorParser parser;

    /**
     * Constructor
     *
     * @param type the data type
     * @param deltaType the binary delta type
     * @param updater the bytes updater
     * @param cache the value cache
     * @param parser the topic selector parser
     */
    public UniversalValueUpdaterWithDeltas(DataType<V> type,
        DeltaType<V, BinaryDelta> deltaType,
        BytesUpdater updater,
        TopicUpdateValueCache cache,
        TopicSelectorParser parser) {
        super(type, updater);
        this.theBinaryDeltaType = deltaType;
        this.cache = cache;
        this.parser = parser;
    }

    @Override
    public <C> void update(
        String topicPath,
        V newValue,
        C context,
        TopicUpdateControl.Updater.UpdateContextCallback<C> callback) throws SessionClosedException {

        Objects.requireNonNull(callback, "callback is null");

        cacheUpdateLock.lock();

        try {

            // try cache
            V existingValue = getCachedValue(topicPath);

            // A null value means there is no base to diff against, so control falls through to the
            // full-value send.
            if (existingValue != null) {

                BinaryDelta delta = theBinaryDeltaType.diff(existingValue, newValue);

                // This is an identity comparison against the no-change sentinel: the callback
                // succeeds at once, nothing is sent, and the cache is left as it was.
                if (delta == theBinaryDeltaType.noChange()) {
                    callback.onSuccess(context);
                    return;
                }

                if (!BinaryDeltaType.isReplacement(delta)) {
                    // The cache is updated as soon as the send is issued, not when the server
                    // acknowledges it. If applyDelta throws, cacheValue is skipped and the old
                    // value stays cached.
                    getBytesUpdater().applyDelta(topicPath, ArrayIBytes.toIBytes(theBinaryDeltaType.toBytes(delta)), context, callback);

                    cacheValue(topicPath, existingValue, newValue);

                    return;
                } else {
                    LOG.debug("Delta calculated for update of topic '{}' is too costly, will send full value", topicPath);
                }
            }

            // This is reached when nothing is cached or when the delta is a replacement.
            getBytesUpdater().updateBytes(topicPath, valueToIBytes(newValue), context, callback);

            cacheValue(topicPath, existingValue, newValue);

        } finally {
            cacheUpdateLock.unlock();
        }

    }

    @Override
    public V getCachedValue(String topicPath) throws ClassCastException {
        // The cast is unchecked, so a value of another type stored under this path only fails with
        // a ClassCastException where the caller uses it.
        return (V) cache.get(
            Objects.requireNonNull(topicPath, "topicPath is null"));
    }

    @Override
    public void removeCachedValues(String topics) throws IllegalArgumentException {
        removeCachedValues(
            parser.parse(
                Objects.requireNonNull(topics, "topics is null")));
    }

    @Override
    public void removeCachedValues(TopicSelector topics) {
        Objects.requireNonNull(topics, "topics is null");

        // A PATH selector is removed by its path prefix string, while every other selector type is
        // handed to the cache whole.
        if (topics.getType() == TopicSelector.Type.PATH) {
            cache.remove(topics.getPathPrefix());
        } else {
            cache.remove(topics);
        }
    }

    @GuardedBy("cacheUpdateLock")
    private void cacheValue(String topicPath, V wasValue, V newValue) {
        Object oldValue = cache.put(topicPath, newValue);

        // For example, if update read A but put returns B, the entry changed between the read and
        // the store, so this throws after the new value is stored and the send is issued. A null
        // result, meaning no previous entry, is accepted.
        if (oldValue != wasValue && oldValue != null) {
            throw new ConcurrentModificationException(
                "Concurrent modification of topic " + topicPath);
        }
    }
}
