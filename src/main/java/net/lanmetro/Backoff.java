package net.lanmetro;

public final class Backoff {

    public final int baseDelay;
    public final double multiplier;
    public final int maxDelay;
    public final int resetWindow;

    // internal state variables
    public int currentDelay;
    public long lastFailureTime;
    public int failureCount;
    // output value
    public long nextRetryTime;

    public Backoff(BackoffConfig config) {
        this.baseDelay = config.initialDelay;
        this.multiplier = config.multiplier;
        this.maxDelay = config.maxDelay;
        this.resetWindow = config.resetWindow;
        this.failureCount = 0;

        reset();
    }

    public final void reset() {
        this.currentDelay = baseDelay;
        // nanoTime is monotonic, so the elapsed time is unaffected by wall-clock changes.
        this.lastFailureTime = System.nanoTime();
        this.failureCount = 0;
        this.nextRetryTime = 0;
    }

    public final void recordFailure() {

        final long currentTime = System.nanoTime();
        // nanoTime differences are in nanoseconds; dividing by 1,000,000 gives milliseconds to
        // compare with resetWindow.
        final long millisSinceLastFailure = (currentTime - lastFailureTime) / 1000000;

        // outside the window: clear the failure count and stop retrying
        if (millisSinceLastFailure > resetWindow) {
            failureCount = 0;
            // -1 tells callers to stop retrying.
            nextRetryTime = -1L;
        } else if ((this.nextRetryTime = (int) this.getDelayWithJitter() * 1000) >= this.maxDelay) {
            // the next delay reached the maximum, don't proceed.
            failureCount = 0;
            nextRetryTime = -1L;
        } else {
            // increment number of failures experienced
            ++failureCount;
            // increase the current delay to the next term
            if(currentDelay >= maxDelay / multiplier) {
                currentDelay = maxDelay;
            }
            else {
                currentDelay = (int) (currentDelay * multiplier);
            }

        }

    }

    // does not modify any state variables
    private double getDelayWithJitter() {
        final double jitter = 0 * currentDelay;
        // Yields a value in [currentDelay - jitter, currentDelay + jitter + 1).
        return Math.random() * (currentDelay + jitter - (currentDelay - jitter) + 1) + (currentDelay - jitter);
    }


}
