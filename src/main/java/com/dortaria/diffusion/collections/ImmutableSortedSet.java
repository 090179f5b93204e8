/*
 * Holds elements in an array kept in ascending natural order with no duplicates, so membership,
 * insertion point and range bounds all come from a binary search. Factories drop duplicates
 * through a HashSet and sort once, and the shared empty instance stands in for any size-zero
 * result. Each modifying method leaves the receiver untouched: it returns this when nothing would
 * change, otherwise a new instance around a freshly built array. Range views copy the chosen slice
 * into a new array rather than sharing a window onto this one.
 */
package com.dortaria.diffusion.collections;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

import java8.util.function.Predicate;

/**
 * An immutable, sorted, duplicate-free collection of unique elements.
 *
 * @param <V> Element type
 */
public final class ImmutableSortedSet<V> extends ImmutableSet<V> implements SortedSet<V> {
    private static final long serialVersionUID = -3298810119747018748L;
    /**
     * Holds no elements, so one instance serves every element type through the unchecked cast in
     * empty().
     */
    private static final ImmutableSortedSet<Object> EMPTY = new ImmutableSortedSet<>(new Object[0]);

    public static <V> ImmutableSortedSet<V> empty() {
        @SuppressWarnings("unchecked")
        final ImmutableSortedSet<V> empty = (ImmutableSortedSet<V>) EMPTY;
        return empty;
    }

    /**
     * Zero arguments give the shared empty set; more than one go through a HashSet to drop
     * duplicates and are then sorted, so of(3, 1, 3) holds [1, 3].
     */
    @SafeVarargs
    public static <V> ImmutableSortedSet<V> of(V... values) {
        final int l = values.length;
        if (l == 0) {
            return ImmutableSortedSet.empty();
        } else if (l == 1) {
            // A single element is already sorted and unique, so the varargs array is passed on
            // without the set or sort steps.
            return new ImmutableSortedSet<>(values);
        } else {
            final Set<V> set = new HashSet<>(l);
            for (V value : values) {
                set.add(value);
            }
            return new ImmutableSortedSet<>(toSortedArray(set));
        }
    }

    /**
     * An ImmutableSortedSet already meets every invariant and is returned as the same instance;
     * any other set is already duplicate-free and only needs sorting.
     */
    public static <V> ImmutableSortedSet<V> from(Set<? extends V> set) {
        if (set.isEmpty()) {
            return empty();
        } else if (set instanceof ImmutableSortedSet) {
            @SuppressWarnings("unchecked")
            ImmutableSortedSet<V> convertedSet = (ImmutableSortedSet<V>) set;
            return convertedSet;
        } else {
            return new ImmutableSortedSet<>(toSortedArray(set));
        }
    }

    /**
     * Unlike the Set overload, an arbitrary collection may repeat elements, so more than one
     * element is first copied into a HashSet.
     */
    public static <V> ImmutableSortedSet<V> from(Collection<? extends V> collection) {
        final int l = collection.size();
        if (l == 0) {
            return empty();
        } else if (l == 1) {
            return new ImmutableSortedSet<>(collectionToArray(collection));
        } else {
            return new ImmutableSortedSet<>(toSortedArray(new HashSet<>(collection)));
        }
    }

    /**
     * Arrays.sort uses natural ordering, so elements must be mutually Comparable or it throws
     * ClassCastException; the sorted order is what every binarySearch in this class depends on.
     */
    private static <V> V[] toSortedArray(Set<? extends V> collection) {
        @SuppressWarnings("unchecked")
        final V[] array = (V[]) collectionToArray(collection);
        Arrays.sort(array);
        return array;
    }

    private ImmutableSortedSet(V[] array) {
        super(array);
    }

    @Override
    public boolean contains(Object o) {
        // A non-negative binarySearch result is the index of a match; a negative one encodes where
        // the element would go.
        final int result = Arrays.binarySearch(array(), o);
        return result >= 0;
    }

    @Override
    public ImmutableSortedSet<V> with(V o) {
        final V[] array = array();
        final int result = Arrays.binarySearch(array, o);
        if (result >= 0) {
            return this;
        }

        // binarySearch returns -(insertionPoint) - 1 on a miss. Adding 7 to [2, 5, 9] gives -3, so
        // insertionPoint is 2; copyOf yields [2, 5, 9, null], the arraycopy shifts 9 one place
        // right, and the slot becomes 7, giving [2, 5, 7, 9].
        final int insertionPoint = -result - 1;
        final V[] copy = Arrays.copyOf(array, array.length + 1);
        System.arraycopy(array, insertionPoint, copy, insertionPoint + 1, copy.length - insertionPoint - 1);
        copy[insertionPoint] = o;
        return new ImmutableSortedSet<>(copy);
    }

    @Override
    public ImmutableSortedSet<V> without(V o) {
        final V[] array = array();
        final int result = Arrays.binarySearch(array, o);
        if (result < 0) {
            return this;
        }

        // result is the index of the match here, so arrayWithout drops exactly that position and
        // the remaining order stays sorted.
        final V[] copy = arrayWithout(array, result);
        return new ImmutableSortedSet<>(copy);
    }

    @Override
    public ImmutableSortedSet<V> withoutFirst(Predicate<? super V> filter) {
        final V[] copy = arrayWithoutFirst(filter);
        // An identical array reference is taken to mean nothing matched, so this instance is
        // reused instead of wrapping the same array again.
        return (copy == array()) ? this : new ImmutableSortedSet<>(copy);
    }

    @Override
    public ImmutableSortedSet<V> without(Predicate<? super V> filter) {
        final V[] copy = arrayWithout(filter);
        return (copy == array()) ? this : new ImmutableSortedSet<>(copy);
    }

    @Override
    public ImmutableSortedSet<V> withAll(Collection<? extends V> c) {
        // Returning early avoids building a HashSet when every element is already present;
        // otherwise both sides are merged, deduplicated and re-sorted.
        if (containsAll(c)) {
            return this;
        } else {
            final Set<V> set = new HashSet<>(size() + c.size());
            set.addAll(this);
            set.addAll(c);
            return new ImmutableSortedSet<>(toSortedArray(set));
        }
    }

    @Override
    public Comparator<? super V> comparator() {
        // Null is the SortedSet convention for natural ordering, which is the order toSortedArray
        // sorts by.
        return null;
    }

    @Override
    public SortedSet<V> subSet(V fromElement, V toElement) {
        final V[] array = array();
        // Both bounds become insertion points, giving from inclusive and to exclusive: in [2, 5,
        // 9], subSet(3, 9) yields from 1 and to 2, so the result is [5].
        int fromIndex = Arrays.binarySearch(array, fromElement);
        if (fromIndex < 0) {
            fromIndex = -fromIndex - 1;
        }
        int toIndex = Arrays.binarySearch(array, toElement);
        if (toIndex < 0) {
            toIndex = -toIndex - 1;
        }
        if (fromIndex == toIndex) {
            return ImmutableSortedSet.empty();
        } else if ((fromIndex == 0) && (toIndex == array.length)) {
            return this;
        } else {
            // Array.newInstance keeps the runtime component type of the backing array, so later
            // casts of the slice to V[] and array() calls see the same array type.
            final V[] subArray = (V[]) Array.newInstance(array.getClass().getComponentType(), toIndex - fromIndex);
            System.arraycopy(array, fromIndex, subArray, 0, subArray.length);
            return new ImmutableSortedSet<>(subArray);
        }
    }

    @Override
    public ImmutableSortedSet<V> headSet(V toElement) {
        final V[] array = array();
        // A found toElement keeps its own index as the exclusive end, so headSet(5) on [2, 5, 9]
        // gives [2]; Arrays.copyOf also keeps the array's runtime type.
        int toIndex = Arrays.binarySearch(array, toElement);
        if (toIndex < 0) {
            toIndex = -toIndex - 1;
        }
        if (toIndex == 0) {
            return ImmutableSortedSet.empty();
        } else if (toIndex == array.length) {
            return this;
        } else {
            return new ImmutableSortedSet<>(Arrays.copyOf(array, toIndex));
        }
    }

    @Override
    public SortedSet<V> tailSet(V fromElement) {
        final V[] array = array();
        // The found index or insertion point is the inclusive start: tailSet(5) on [2, 5, 9] gives
        // [5, 9] and tailSet(10) gives the empty set.
        int fromIndex = Arrays.binarySearch(array, fromElement);
        if (fromIndex < 0) {
            fromIndex = -fromIndex - 1;
        }
        if (fromIndex == array.length) {
            return ImmutableSortedSet.empty();
        } else if (fromIndex == 0) {
            return this;
        } else {
            final V[] subArray = (V[]) Array.newInstance(array.getClass().getComponentType(),
                array.length - fromIndex);
            System.arraycopy(array, fromIndex, subArray, 0, subArray.length);
            return new ImmutableSortedSet<>(subArray);
        }
    }

    @Override
    public V first() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        return array()[0];
    }

    @Override
    public V last() {
        if (isEmpty()) {
            throw new NoSuchElementException();
        }
        final V[] array = array();
        return array[array.length - 1];
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // Both arrays are sorted the same way, so a single forward pass suffices: arrayIndex never
        // moves back. With this [1, 3, 5] and c [3, 5], 3 matches at index 1 and 5 at index 2;
        // with c [4], the scan runs off the end and the result is false.
        if (c instanceof ImmutableSortedSet<?>) {
            final V[] array = array();
            int arrayIndex = 0;
            boolean result = true;
            outer: for (Object o : c) {
                while (true) {
                    if (arrayIndex == array.length) {
                        result = false;
                        break outer;
                    }
                    V e = array[arrayIndex];
                    arrayIndex++;
                    if (o.equals(e)) {
                        break;
                    }
                }
            }
            return result;
        } else {
            return super.containsAll(c);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ImmutableSortedSet<?>) {
            // Two sorted duplicate-free arrays hold the same elements exactly when they are equal
            // position by position, so no hashing is needed in this case.
            return Arrays.equals(array(), ((ImmutableSortedSet<?>)obj).array());
        } else {
            return super.equals(obj);
        }
    }
}
