package com.dortaria.diffusion.multiplexer.impl;

/**
 * Told of multiplexer cycles that took too long.
 */
public interface MultiplexerReporter {

    /**
     * @param slowSpinNanos the length of the cycle
     * @param totalEventsProcessed events run in the cycle
     * @param slowProcessingNanos time spent processing
     * @param totalClientsProcessed clients processed in the cycle
     * @param reportingThresholdNanos the threshold exceeded
     */
    void reportSlowCycle(
        long slowSpinNanos,
        int totalEventsProcessed,
        long slowProcessingNanos,
        int totalClientsProcessed,
        long reportingThresholdNanos);
}
