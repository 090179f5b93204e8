package com.dortaria.diffusion.cache;

/**
 * Interface for caching behaviour.
 *
 * NOTE: Methods must be safe for concurrent use by multiple threads (i.e.
 * thread safe).
 *
 * @param <K> key type
 * @param <V> value to be cached
 */
public interface Cache<K, V> {

    /**
     * Returns the value in the cache if present. If not present {@code null} is
     * returned.
     *
     * Implementations may elect to return {@code null} if a cache entry exists,
     * but the reference has been collected (i.e. as
     * {@link java.lang.ref.WeakReference} or
     * {@link java.lang.ref.SoftReference} value types).
     *
     * @param key identifies cache to lookup
     * @return the cached value for the key, or {@code null} if not present.
     */
    public V get(K key);

    /**
     * Adds a value to the cache with the given key.
     *
     * @param key identifies associated cache
     * @param value to cache
     */
    public void put(K key, V value);

}
