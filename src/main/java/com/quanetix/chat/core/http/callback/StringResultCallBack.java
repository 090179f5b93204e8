package com.quanetix.chat.core.http.callback;

/**
 * The answer to a KF request whose reply body (a string) is parsed into T: the parsed value, or the failure with the
 * message to show.
 */
public interface StringResultCallBack<T> {
    void onSuccess(T value);

    void onFailure(Exception e, String message);
}
