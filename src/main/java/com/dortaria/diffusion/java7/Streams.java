package com.dortaria.diffusion.java7;

import java.util.Collection;

import java8.util.stream.RefStreams;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * Stream utilities.
 *
 */
public final class Streams {

    /**
     * Obtains stream of values from a collection.
     *
     * @param <T> the type of value in the stream.
     *
     * @param collection the collection over which the stream is obtained.
     *
     * @return the stream.
     */
    public static <T> Stream<T> stream(Collection<T> collection) {
        // Sequential stream backed by the collection's spliterator; changing the collection while
        // the stream is in use follows that spliterator's rules.
        return StreamSupport.stream(collection);
    }

    /**
     * Creates a lazily concatenated stream whose elements are all the elements of a followed by all
     * the elements of b. The resulting stream is ordered if both of the input streams are ordered, and parallel if
     * either of the input streams is parallel.
     *
     * @param a the first stream
     * @param b the second stream
     * @param <T> the type of elements in the stream.
     *
     * @return the new stream
     */
    public static <T> Stream<T> concat(Stream<? extends T> a, Stream<? extends T> b) {
        // Neither input stream may be reused after this call, since the result consumes both.
        return RefStreams.concat(a, b);
    }

    /**
     * Converts a single value to a stream.
     *
     * @param value to obtain stream over.
     * @param <T> the type of elements in the stream.
     * @return the stream.
     */
    public static <T> Stream<T> streamOf(T value) {
        // Exactly one element; a null value is passed to RefStreams.of as it stands.
        return RefStreams.of(value);
    }

    private Streams() {
    }
}
