package com.dortaria.diffusion.java7;

import java.io.Serializable;
import java.util.Comparator;

import java8.util.Objects;
import java8.util.function.ToLongFunction;

/**
 * Provides Java 8 comparator functionality by delegating to streamsupport library.
 *
 */
public final class Comparators {

    /**
     *
     * Obtains comparator given a mapping from T to long.
     *
     * @param <T> the type of object that can be compared by the comparator.
     *
     * @param function function to determine value to be compared.
     *
     * @return the comparator.
     *
     * @throws NullPointerException if function is null.
     */
    public static <T> Comparator<T> comparingLong(ToLongFunction<? super T> function) {
        // Fails fast when the comparator is built, not on the first comparison.
        Objects.requireNonNull(function);
        // The intersection cast makes the lambda serializable, so a sorted collection that holds
        // it can be serialized; it stays serializable only if the function is too.
        return (Comparator<T> & Serializable)
            (c1, c2) -> Long.compare(function.applyAsLong(c1), function.applyAsLong(c2));
    }

    /**
     *
     * Transforms 2 comparators into a single comparator using the following algorithm.
     *
     * The 2 objects to be compared are passed to the compare method of comparator1. If the result is non zero,
     * the result is returned otherwise, the 2 objects are passed to the compare method of comparator2 and the
     * result returned.
     *
     * @param <T> the type of object that the comparator can compare.
     *
     * @param comparator1 first comparator.
     * @param comparator2 second comparator.
     *
     * @return the comparator.
     *
     * @throws NullPointerException if either comparator is null.
     */
    public static <T> Comparator<T> thenComparing(Comparator<T> comparator1, Comparator<? super T> comparator2) {
        // Both comparators are checked up front, so a null second comparator fails here even if
        // the first never returns 0.
        Objects.requireNonNull(comparator1);
        Objects.requireNonNull(comparator2);
        return (Comparator<T> & Serializable)
                (c1, c2) -> {
                    // The second comparator runs only on a tie, so it may assume the first saw the
                    // objects as equal.
                    final int result = comparator1.compare(c1, c2);
                    return result == 0 ? comparator2.compare(c1, c2) : result;
                };
    }

    private Comparators() {
    }
}
