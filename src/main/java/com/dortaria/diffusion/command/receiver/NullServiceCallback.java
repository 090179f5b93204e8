package com.dortaria.diffusion.command.receiver;

import com.dortaria.diffusion.client.callbacks.ErrorReason;

import net.jcip.annotations.Immutable;

/**
 * Immutable 'no-op' implementation of ServiceCallback.
 *
 * <R> the response message type
 */
@Immutable
public final class NullServiceCallback<R> implements CommandService.ServiceCallback<R> {

    /**
     * One shared instance is enough because the class holds no state and both callback methods
     * ignore their arguments.
     */
    private static final NullServiceCallback<Object> INSTANCE = new NullServiceCallback<>();

    /**
     * Wraps <code>NullServiceCallback.INSTANCE</code> as an unchecked cast to the generic type. Since
     * <code>NullServiceCallback</code> is stateless, it's safe to use a singleton instance.
     *
     * @param <T> response message type
     * @return an instance of ServiceCallback
     */
    public static <T> CommandService.ServiceCallback<T> nullServiceCallback() {
        // An unchecked cast, which is sound only because respond and fail never use the response
        // value or keep any reference to it.
        return (CommandService.ServiceCallback<T>) NullServiceCallback.INSTANCE;
    }

    /**
     * Cannot be instantiated.
     */
    private NullServiceCallback() {
    }

    /**
     * Does nothing.
     */
    @Override
    public void respond(R response) {
        //nothing
    }

    /**
     * Does nothing.
     */
    @Override
    public void fail(ErrorReason errorReason, String errorMessage) {
        //nothing
    }
}
