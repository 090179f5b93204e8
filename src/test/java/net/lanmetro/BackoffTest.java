/*
 * Drives Backoff through repeated recordFailure calls and records nextRetryTime after each one.
 * This checks the doubling delays, the cap that ends retrying, and the reset window.
 */
package net.lanmetro;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BackoffTest {

    @Test
    public void retryDelaysDoubleUntilTheCapThenStop() {
        // the connection state machine's settings: 1 s doubling, 40 s cap, 5 min window
        BackoffConfig config = new BackoffConfig();
        // An initialDelay of 1 gives a first retry of 1000 ms, so this value is in seconds while
        // maxDelay and resetWindow are in milliseconds.
        config.initialDelay = 1;
        config.multiplier = 2.0;
        config.maxDelay = 40 * 1000;
        config.resetWindow = 5 * 60 * 1000;
        Backoff backoff = new Backoff(config);

        List<Long> delays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            backoff.recordFailure();
            delays.add(backoff.nextRetryTime);
        }

        // After 32000 the next doubling, 64000, would pass the 40000 cap. Retrying stops with -1,
        // and the failure count returns to 0.
        assertEquals(List.of(1000L, 2000L, 4000L, 8000L, 16000L, 32000L, -1L), delays);
        assertEquals(0, backoff.failureCount);
    }

    @Test
    public void aFailureOutsideTheWindowStopsRetrying() throws InterruptedException {
        BackoffConfig config = new BackoffConfig();
        config.resetWindow = 0;
        Backoff backoff = new Backoff(config);
        // The 5 ms sleep puts the failure outside the zero-length window.
        Thread.sleep(5);

        backoff.recordFailure();

        assertEquals(-1L, backoff.nextRetryTime);
    }
}
