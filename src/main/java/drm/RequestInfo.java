package drm;

public final class RequestInfo {
    public final Object payload;
    public final boolean isRetryable;
    public int retryCount;
    public final long timestampMs;

    /**
     * retryCount starts at 0 and is advanced only by KeyRequestHandler.retryRequest.
     */
    public RequestInfo(long j, boolean z, long j2, Object obj) {
        this.timestampMs = j;
        this.isRetryable = z;
        this.payload = obj;
    }
}
