package com.dortaria.diffusion.multiplexer;

/**
 * An event that must be told when it will never run, because the multiplexer has stopped.
 *
 * @param <S> the type of multiplexer state the event works on
 */
public interface CancellableMultiplexerEvent<S extends MultiplexerState> extends MultiplexerEvent<S> {

    /**
     * The event will not run.
     */
    void cancel();
}
