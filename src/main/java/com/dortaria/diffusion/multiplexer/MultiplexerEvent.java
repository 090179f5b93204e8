package com.dortaria.diffusion.multiplexer;

/**
 * An event run on the multiplexer thread.
 *
 * @param <S> the type of multiplexer state the event works on
 */
public interface MultiplexerEvent<S extends MultiplexerState> {

    /**
     * @param state the multiplexer state
     */
    void handleEvent(S state);
}
