package com.dortaria.diffusion.collections;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import java8.util.function.Consumer;
import java8.util.function.Supplier;

import net.jcip.annotations.NotThreadSafe;

/**
 * Like an expandable byte array, but collections-style.
 *
 * @param <E> element type of map
 */
@NotThreadSafe
public final class ExpandableArray<E> implements Iterable<E> {
    /**
     * Used only for the no-argument constructor; the array then grows on demand.
     */
    private static final int INITIAL_CAPACITY = 256;

    /**
     * The slot index is the key. A null slot means the index has no mapping.
     */
    private Object[] elementData;

    /**
     * Initial map with capacity for {@value #INITIAL_CAPACITY} values.
     */
    public ExpandableArray() {
        this(INITIAL_CAPACITY);
    }

    /**
     * Initialize map with the specified capacity.
     * @param initialCapacity the initial capacity.
     */
    public ExpandableArray(int initialCapacity) {
        elementData = new Object[initialCapacity];
    }

    /**
     * Ensure that at least {@code minCapacity} elements are available.
     *
     * @param minCapacity minimum capacity to ensure
     */
    public void ensureCapacity(int minCapacity) {
        int oldCapacity = elementData.length;
        // Compares by subtraction, as in the JDK's own growth code, so that capacities near the
        // int maximum compare correctly.
        if (minCapacity - oldCapacity > 0) {
            // Grows by half again. For example, from 256 a request for 300 gives 384, but a
            // request for 500 gives exactly 500.
            int newCapacity = oldCapacity + (oldCapacity >> 1);
            if (newCapacity - minCapacity < 0) {
                newCapacity = minCapacity;
            }
            grow(minCapacity, newCapacity);
        }
    }

    private void grow(int minCapacity, int newCapacity) {
        elementData = Arrays.copyOf(elementData, newCapacity);
    }

    /**
     * Put the mapping {@code e} for it {@code index}.
     *
     * @param index the index key for the mapping
     * @param e the element
     */
    public void set(int index, E e) {
        // Index plus one is the length needed to hold the index. A negative index causes no growth
        // and then fails on the store.
        ensureCapacity(index + 1);
        elementData[index] = e;
    }

    /**
     * Put the mapping {@code e} for it {@code index}.
     *
     * @param index the index key for the mapping
     * @param e the element
     * @return the current mapping for this index, or {@code null} if it is not mapped
     */
    public E getAndSet(int index, E e) {
        // The read happens before the store, so the previous value is returned. get does not grow
        // the array.
        E old = get(index);
        set(index, e);
        return old;
    }

    /**
     * Get the element mapped to {@code index}.
     *
     * @param index the index
     * @return the current mapping for this index, or {@code null} if it is not mapped
     */
    public E get(int index) {
        // Reading beyond the array returns null, the same as an unmapped slot, rather than
        // throwing.
        if (index < 0 || index >= elementData.length) {
            return null;
        }
        return getUnchecked(index);
    }

    /**
     * Get the element mapped to {@code index}, without checking its bounds.
     *
     * @param index the index
     * @return the current mapping for this index, or {@code null} if it is not mapped
     * @throws ArrayIndexOutOfBoundsException if {@code index} is not a valid index in this object
     */
    @SuppressWarnings("unchecked")
    public E getUnchecked(int index) {
        return (E) elementData[index];
    }

    /**
     * Get the mapping for it {@code index}, or put {@code e} for it {@code index} if it is not already
     * present.
     *
     * @param index the index
     * @param supplier for a new instance of {@code E}
     * @return the current mapping for this index, or no mapping for it {@code index} then assign the
     * supplied new instance
     */
    public E computeIfAbsent(int index, Supplier<? extends E> supplier) {
        // The array grows before the read, so getUnchecked cannot go out of bounds for a
        // non-negative index.
        ensureCapacity(index + 1);
        E e = getUnchecked(index);
        if (e != null) {
            return e;
        }
        // If the supplier returns null, null is stored, and the next call invokes the supplier
        // again.
        e = supplier.get();
        elementData[index] = e;
        return e;
    }

    private int findNext(int index) {
        // Scans linearly from the slot after the index, so iteration costs grow with the capacity,
        // not the number of elements.
        for (int i = index + 1, len = elementData.length; i < len; ++i) {
            if (elementData[i] != null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            // Iteration visits non-null slots in ascending index order.
            private int next = findNext(-1);
            @Override
            public boolean hasNext() {
                return next >= 0;
            }

            @Override
            public E next() {
                if (next < 0) {
                    throw new NoSuchElementException();
                }
                E n = getUnchecked(next);
                next = findNext(next);
                return n;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Performs the given action for each non null element of this map until all elements have been
     * processed or the action throws an exception.
     *
     * @param action action to perform on elements
     */
    public void forEach(Consumer<? super E> action) {
        int next = -1;
        for (;;) {
            next = findNext(next);
            if (next < 0) {
                break;
            }
            // Only non-null elements are passed to the action, in ascending index order.
            action.accept(getUnchecked(next));
        }
    }
}
