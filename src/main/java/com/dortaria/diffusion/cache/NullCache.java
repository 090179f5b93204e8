package com.dortaria.diffusion.cache;

/**
 * Implementation of cache that doesn't actually do any caching... it's null :).
 *
 * @param <K> type used to uniquely identify value to be cached.
 * @param <V> type of the value to be cached.
 */
public class NullCache<K, V> implements Cache<K, V> {

    /**
     * Every lookup misses and put discards its value, so callers must cope with get returning
     * null.
     */
    @Override
    public V get(K key) {
        return null;
    }

    @Override
    public void put(K key, V value) {
    }
}
