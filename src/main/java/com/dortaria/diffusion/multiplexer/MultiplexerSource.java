package com.dortaria.diffusion.multiplexer;

/**
 * Hands out multiplexers.
 *
 * @param <T> the multiplexer type
 */
public interface MultiplexerSource<T extends Multiplexer> {

    /**
     * @return the multiplexer for a new client
     */
    T nextMultiplexer();
}
