package com.dortaria.diffusion.collections;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

import java8.util.function.Predicate;

/**
 * A (very) immutable set backed by an array of values.
 * <p>
 * This is mainly intended for small sets.
 *
 * @param <V> value type of set
 */
public class ImmutableSet<V> extends AbstractSet<V> implements Serializable {
    private static final long serialVersionUID = 6572867770359003254L;

    /**
     * One shared instance backs every empty set.
     */
    private static final ImmutableSet<Object> EMPTY = new ImmutableSet<>(new Object[0]);

    private final V[] array;

    /**
     * Get the (immutable) empty set.
     *
     * @param <V> value type of set
     * @return the empty set
     */
    public static <V> ImmutableSet<V> empty() {
        // The empty array holds no elements, so one instance can serve as an empty set of any
        // element type.
        @SuppressWarnings("unchecked") // Empty set of anything is the same thing
        ImmutableSet<V> t = (ImmutableSet<V>) EMPTY;
        return t;
    }

    /**
     * Get a set consisting of the specified values.
     *
     * @param values values
     * @param <V> value type
     * @return set containing {@code value}
     */
    @SafeVarargs
    public static <V> ImmutableSet<V> of(V... values) {
        int len = values.length;
        if (len == 0) {
            return empty();
        } else if (len == 1) {
            // A single value needs no de-duplication, so the varargs array is used directly as the
            // backing array.
            return new ImmutableSet<>(values);
        } else {
            // LinkedHashSet drops later duplicates while keeping first-seen order; of(a, b, a)
            // gives [a, b].
            Set<V> s = new LinkedHashSet<>(len);
            for (V value : values) {
                s.add(value);
            }
            return new ImmutableSet<>(collectionToArray(s));
        }
    }

    /**
     * Get an {@link ImmutableSet} consisting of the new elements.
     *
     * @param set values
     * @param <V> value type
     * @return set containing {@code value}
     */
    public static <V> ImmutableSet<V> from(Set<? extends V> set) {
        // The input is already a set, so no de-duplication is done. An existing ImmutableSet is
        // returned as the same instance.
        if (set.isEmpty()) {
            return empty();
        } else if (set instanceof ImmutableSet) {
            return safeCast((ImmutableSet<? extends V>) set);
        } else {
            return new ImmutableSet<>(collectionToArray(set));
        }

    }

    /**
     * Get an {@link ImmutableSet} consisting of the new elements.
     * <p>
     * Collections of more than one value are de-duplicated, keeping their iteration order.
     *
     * @param collection values
     * @param <V> value type
     * @return set containing {@code value}
     */
    public static <V> ImmutableSet<V> from(Collection<? extends V> collection) {
        int len = collection.size();
        if (len == 0) {
            return empty();
        } else if (len == 1) {
            // With one element there is nothing to de-duplicate.
            return new ImmutableSet<>(collectionToArray(collection));
        } else {
            Set<V> s = new LinkedHashSet<>(collection);
            return new ImmutableSet<>(collectionToArray(s));
        }
    }

    /**
     * Extract the array from a {@link com.dortaria.diffusion.collections.ImmutableSet}, or create the
     * array from a collection.
     * <p>
     * Note that for no-ImmutableSet cases, this does a simple toArray() without eliminating duplicates or
     * checking for nulls.
     *
     * @param collection the collection
     * @param <V> value type
     * @return array of values from {@code collection}
     */
    protected static final <V> V[] collectionToArray(Collection<? extends V> collection) {
        if (collection instanceof ImmutableSet) {
            // This returns the backing array itself, not a copy, so callers must not modify it.
            return safeCast((ImmutableSet<? extends V>) collection).array;
        } else {
            @SuppressWarnings("unchecked")
            V[] array = (V[]) collection.toArray();
            return array;
        }
    }

    /**
     * Construct a set directly from the array.
     * <p>
     * The input array is not copied, so it must not be changed afterwards.
     *
     * @param array underlying array
     */
    protected ImmutableSet(V[] array) {
        this.array = array;
    }

    /**
     * @return the array of values in the set
     */
    protected final V[] array() {
        return array;
    }

    @Override
    public final Iterator<V> iterator() {
        return new Iterator<V>() {
            private int i;
            @Override
            public boolean hasNext() {
                return i < array.length;
            }

            @Override
            public V next() {
                // The counter advances before the bounds check, so every call past the end throws.
                int ii = i++;
                if (ii >= array.length) {
                    throw new NoSuchElementException();
                }
                return array[ii];
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final int size() {
        return array.length;
    }

    @Override
    public boolean contains(Object obj) {
        for (V v : array) {
            // A linear scan using equals on each element; this is cost O(n) per call, which suits
            // the small sets this class targets.
            if (v.equals(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get a new set with the additional value.
     *
     * @param value value to add to set
     * @return set
     */
    public ImmutableSet<V> with(V value) {
        // An existing value returns the same instance. A new value is appended, so earlier
        // elements keep their order.
        if (contains(value)) {
            return this;
        } else {
            V[] newArray = Arrays.copyOf(array, array.length + 1);
            newArray[array.length] = value;
            return new ImmutableSet<>(newArray);
        }
    }

    /**
     * Get a new set excluding the first value equal to the specified value.
     *
     * @param value value to remove from the set
     * @return set
     */
    public ImmutableSet<V> without(V value) {
        // Only the first equal element is removed. Sets built through of, from, with and withAll
        // hold no duplicates, so that is the only one.
        return withoutFirst(v -> v.equals(value));
    }

    /**
     * Get a new set excluding values matched by the specified predicate.
     *
     * @param predicate predicate to identify values to be removed
     * @return set
     */
    public ImmutableSet<V> without(Predicate<? super V> predicate) {
        V[] result = arrayWithout(predicate);
        // Identity with the backing array means nothing matched, and the same instance is
        // returned.
        return result == array ? this : new ImmutableSet<V>(result);
    }

    /**
     * Get an array excluding values matched by the specified predicate.
     *
     * @param predicate predicate to match values to be removed
     * @return new array, or {@link #array()} if no change
     */
    protected final V[] arrayWithout(Predicate<? super V> predicate) {
        // The copy is made only on the first match. Kept values are then written forward to index
        // i: removing b from [a, b, c] writes c to index 1.
        V[] nv = null;
        int i = 0;
        for (V v : array) {
            if (!predicate.test(v)) {
                if (nv != null) {
                    nv[i] = v;
                }
                ++i;
            } else {
                if (nv == null) {
                    nv = Arrays.copyOf(array, array.length);
                }
            }
        }

        // The array is trimmed to the number of kept values, so [a, b, c] without b becomes [a,
        // c].
        return nv == null ? array : Arrays.copyOf(nv, i);
    }

    /**
     * Get a new set excluding the first value matched by {@code predicate}.
     *
     * @param predicate predicate to match values. The first value matched will be excluded.
     * @return new set, or {@code this}
     */
    public ImmutableSet<V> withoutFirst(Predicate<? super V> predicate) {
        V[] nv = arrayWithoutFirst(predicate);
        return nv == array ? this : new ImmutableSet<>(nv);
    }

    /**
     * Get an array excluding the first value matched by the {@code predicate}.
     *
     * @param predicate predicate to identify the first value to be removed
     * @return new array, or {@link #array()} if no change
     */
    protected final V[] arrayWithoutFirst(Predicate<? super V> predicate) {
        for (int i = 0; i < array.length; ++i) {
            if (predicate.test(array[i])) {
                return arrayWithout(array, i);
            }
        }
        return array;
    }

    /**
     * Get a copy of the array without the value at {@code index}.
     *
     * @param array the array
     * @param index index of the value
     * @param <V> value type
     * @return array with entry removed
     */
    protected static final <V> V[] arrayWithout(V[] array, int index) {
        // Copies the values after the index down by one. For [a, b, c] at index 0, copyOf gives
        // [a, b], then the arraycopy writes b and c, giving [b, c].
        V[] a = Arrays.copyOf(array, array.length - 1);
        System.arraycopy(array, index + 1, a, index, a.length - index);
        return a;
    }

    /**
     * Get a new set with all the additional values from {@code collection} added.
     *
     * @param collection collection of values to add to set.
     * @return set with required values.
     */
    public ImmutableSet<V> withAll(Collection<? extends V> collection) {
        // If nothing is new, the same instance is returned. containsAll scans linearly for each
        // element of the collection.
        if (containsAll(collection)) {
            return this;
        } else {
            // Existing values come first, in their order, followed by new values. Values already
            // present are dropped.
            Set<V> map = new LinkedHashSet<>(size() + collection.size());
            map.addAll(this);
            map.addAll(collection);
            return new ImmutableSet<>(collectionToArray(map));
        }
    }

    @SuppressWarnings("unchecked")
    protected static final <V> ImmutableSet<V> safeCast(ImmutableSet<? extends V> set) {
        // Widens the element type only; the same instance and backing array are returned, with no
        // copy.
        return (ImmutableSet<V>) set;
    }
}
