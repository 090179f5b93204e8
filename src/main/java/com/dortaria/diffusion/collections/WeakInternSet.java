package com.dortaria.diffusion.collections;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import net.jcip.annotations.ThreadSafe;

/**
 * Returns one canonical instance for each group of equal values. Values are held only weakly.
 */
@ThreadSafe
public final class WeakInternSet<E> implements InternSet<E> {
    /**
     * Each value is wrapped in a WeakReference. A strong value referring to its own WeakHashMap
     * key would keep that entry alive for good.
     */
    private final Map<E, WeakReference<E>> set;

    /**
     * Constructor. Uses an initial capacity of 1024 and a load factor of 0.75.
     */
    public WeakInternSet() {
        this(1024, .75f);
    }

    /**
     * Constructor.
     *
     * @param initialCapacity the initial capacity of the internal {@link WeakHashMap}
     * @param loadFactor the load factor of the internal {@link WeakHashMap}
     */
    public WeakInternSet(int initialCapacity, float loadFactor) {
        this.set = new WeakHashMap<>(initialCapacity,loadFactor);
    }

    @Override
    public synchronized E intern(E value) {
        if (value == null) {
            // Null is never stored and is passed straight through.
            return null;
        }

        final WeakReference<E> ref = set.get(value);
        if (ref != null) {
            final E existingValue = ref.get();
            // The referent can be cleared before the map expunges the entry. In that case the new
            // value replaces it.
            if (existingValue != null) {
                return existingValue;
            }
        }
        set.put(value, new WeakReference<>(value));
        return value;
    }
}
