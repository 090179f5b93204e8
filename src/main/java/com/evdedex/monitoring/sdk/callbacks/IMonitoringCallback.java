package com.evdedex.monitoring.sdk.callbacks;

/**
 * The answer to a monitoring request: its result, or the kind of failure with the exception.
 */
public interface IMonitoringCallback<T, E> {
    void onSuccess(T result);

    void onError(MonitoringErrorType errorType, E exception);
}
