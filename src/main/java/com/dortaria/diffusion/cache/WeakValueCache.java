package com.dortaria.diffusion.cache;

import com.dortaria.diffusion.util.concurrent.scheduled.Periodic;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.jcip.annotations.ThreadSafe;

/**
 * Cache implementation that cleans values in periodic batches based on the
 * equality of cached value references and cleared weak references in a
 * {@link ReferenceQueue}
 *
 * @param <K> the cache key type
 * @param <V> the cache value type
 */
@ThreadSafe
public final class WeakValueCache<K, V> implements Cache<K, V>, Periodic {

    /**
     * Each value is held weakly inside a reference that also carries its key, so a dequeued
     * reference can find its own entry again.
     */
    private final ConcurrentMap<K, KeyReference<K, V>> cache =
        new ConcurrentHashMap<K, WeakValueCache.KeyReference<K,V>>(1000, .75f, 4);
    private final ReferenceQueue<V> deadQueue = new ReferenceQueue<>();
    private final AtomicInteger putCount = new AtomicInteger();
    /**
     * Size above which put triggers a clean. It only ever doubles, starting at 1024.
     */
    private volatile long flushOnPutThreshold = 1024;
    private final long cleanPeriodMillis;

    /**
     * Constructor.
     *
     * @param cleanPeriodMillis the period at which to check the queue of
     *            'dead' weak references
     */
    public WeakValueCache(long cleanPeriodMillis) {
        this.cleanPeriodMillis = cleanPeriodMillis;
    }

    @Override
    public Pair<Long, Runnable> getPeriodicTask() {
        return Pair.of(cleanPeriodMillis, new Runnable() {
            @Override
            public void run() {
                clean();
            }
        });
    }

    /**
     * Cleans and removes from the cache any reference where the reference is
     * still cached and the reference is in the queue of 'dead' references.
     */
    private void clean() {

        // Drains every reference enqueued so far. This runs both from the periodic task and from
        // put.
        for (;;) {

            Reference<? extends V> dead = deadQueue.poll();

            if (dead == null) {
                break;
            }

            // Every reference registered with deadQueue is created in put as a KeyReference, so
            // this cast holds.
            @SuppressWarnings("unchecked")
            KeyReference<K, V> valueRef = (KeyReference<K, V>) dead;
            /*
             * Conditional removal so that a newer value cached under the same
             * key is not removed
             */
            cache.remove(valueRef.key, valueRef);
        }
    }

    /**
     * Returns the estimated size of the cache.
     *
     * @return the estimated size of the cache
     */
    int size() {
        return cache.size();
    }

    @Override
    public V get(K key) {
        WeakReference<V> value = cache.get(key);
        // The entry may still be present after its value was collected. That case returns null,
        // the same as a missing key.
        return value != null ? value.get() : null;
    }

    @Override
    public void put(K key, V value) {
        // A null value would look the same as a collected one, so it is refused.
        Objects.requireNonNull(value, "Null values may not be cached");

        /*
         * Use the 'low order' bits to function as a loosely accurate counter
         * that resets on zero per 1024.
         */
        if ((putCount.incrementAndGet() & 1023) == 0) {
            // Reached on every 1024th put. The mask stays correct when the counter wraps past
            // Integer.MAX_VALUE, because 2^32 is a multiple of 1024.
            int size =  size();
            if (size > flushOnPutThreshold) {
                clean();
                /*
                   * If cleaning removed less than 50% of the cache values, then
                   * double the clean out threshold
                   */
                if (size() > size >> 1) {
                    // Example: the threshold is 1024 and the size is 3000. If 2000 entries remain
                    // after cleaning, that is more than 1500, so the threshold becomes 2048.
                    flushOnPutThreshold = flushOnPutThreshold << 1;
                }
            }
        }
        // This replaces any older reference for the key. When that older one is later dequeued,
        // the conditional remove in clean leaves this entry alone.
        cache.put(key, new KeyReference<K, V>(key, value, deadQueue));
    }

    /**
     * Weak value reference that includes the associated key.
     *
     * @param <K> the key type
     * @param <V> the value type
     */
    private static class KeyReference<K, V> extends WeakReference<V> {

        private final K key;

        /**
         * Constructor.
         *
         * @param key identifies weak reference value
         * @param value the reference
         * @param refQueue the queue on which to put the reference when it is
         *            'dead'
         */
        KeyReference(K key, V value, ReferenceQueue<V> refQueue) {
            // Registering with deadQueue is what lets clean find this entry once the value is
            // collected.
            super(value, refQueue);
            this.key = key;
        }
    }

}
