package com.dortaria.diffusion.java7;

import java8.util.function.Function;

/**
 * Provides functions not in org.streamsupport.
 *
 */
public final class Functions {

    /**
     * Obtains identity function.
     *
     * @param <T> the type of value on which the function will operate.
     *
     * @return identity function.
     */
    public static <T> Function<T,T> identity() {
        // Each call yields a lambda with no captured state, so callers should not depend on
        // getting the same instance every time.
        return t -> t;
    }

    private Functions() {
    }
}
