package com.dortaria.diffusion.collections;

/**
 * Keeps one canonical instance of each distinct value.
 *
 * @param <E> the value type
 */
public interface InternSet<E> {

    /**
     * @param value a value
     * @return the canonical instance equal to the value; the value itself if it is the first
     */
    E intern(E value);
}
