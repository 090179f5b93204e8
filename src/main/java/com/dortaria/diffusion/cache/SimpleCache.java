package com.dortaria.diffusion.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.jcip.annotations.ThreadSafe;

/**
 * Simple, threadsafe, cache implementation.
 *
 * @param <K> the type of the cache key
 * @param <V> the type of the values to be cached
 */
@ThreadSafe
public class SimpleCache<K, V> implements Cache<K, V> {

    /**
     * Entries are never removed here. ConcurrentHashMap rejects null keys and values, so get or
     * put with null throws NullPointerException.
     */
    private final Map<K, V> cached = new ConcurrentHashMap<>();

    @Override
    public V get(K key) {
        return cached.get(key);
    }

    @Override
    public void put(K key, V value) {
        cached.put(key, value);
    }

}
