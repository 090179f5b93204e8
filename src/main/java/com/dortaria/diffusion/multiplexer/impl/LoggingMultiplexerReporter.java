/*
 * Writes a multiplexer slow-cycle report as a single info-level log entry through the i18n logger.
 * The shared INSTANCE is the reporter that BlockingMultiplexerSource passes to its
 * MultiplexerRecorder.
 */
package com.dortaria.diffusion.multiplexer.impl;

import com.dortaria.diffusion.logs.i18n.I18nLogger;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * A default implementation of {@link MultiplexerReporter} which logs to SLF4J.
 *
 */
@Immutable
public class LoggingMultiplexerReporter implements MultiplexerReporter {

    /**
     * Default logging reporter that writes to SLF4J.
     */
    public static final LoggingMultiplexerReporter INSTANCE =
        new LoggingMultiplexerReporter();

    private static final Logger LOG = I18nLogger.getLogger(LoggingMultiplexerReporter.class);

    @Override
    public void reportSlowCycle(
        long slowSpinNanos,
        int totalEventsProcessed,
        long slowProcessingNanos,
        int totalClientsProcessed,
        long reportingThresholdNanos) {

        // The five figures become message arguments in parameter order under the
        // MULTIPLEXER_LATENCY_WARNING key; nothing is computed or filtered here.
        LOG.info(
            "MULTIPLEXER_LATENCY_WARNING",
            slowSpinNanos,
            totalEventsProcessed,
            slowProcessingNanos,
            totalClientsProcessed,
            reportingThresholdNanos);
    }
}
