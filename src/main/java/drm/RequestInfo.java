/*
 * Carries one request's payload, retryable flag and timestamp, plus a retry count that starts at
 * zero and that KeyRequestHandler increments.
 */
package drm;

public final class RequestInfo {
    public final Object payload;
    public final boolean isRetryable;
    public int retryCount;
    public final long timestampMs;

    public RequestInfo(long timestampMs, boolean isRetryable, long j2, Object payload) {
        this.timestampMs = timestampMs;
        this.isRetryable = isRetryable;
        this.payload = payload;
    }
}
