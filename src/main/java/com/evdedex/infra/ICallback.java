package com.evdedex.infra;

/**
 * The SDK's result callback: the value of a finished operation, or its error.
 */
public interface ICallback<T, E extends Throwable> {
    void onSuccess(T value);

    void onError(E error);
}
