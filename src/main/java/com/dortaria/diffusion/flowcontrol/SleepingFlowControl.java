package com.dortaria.diffusion.flowcontrol;

import com.dortaria.diffusion.exceptions.InterruptedError;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see FlowMeasurement
 * @see PressureCalculator
 * @see FlowControlBuilder
 * @see FlowControl
 */
@ThreadSafe
final class SleepingFlowControl implements FlowControl {
    /**
     * How often to log the current measurement, in milliseconds.
     * <p>
     * Defaults to 30,000 ms.
     */
    private static final int LOG_PERIOD_MS =
        Integer.getInteger("diffusion.flowcontrol.logperiod", 30_000);

    private static final Logger LOG =
        LoggerFactory.getLogger(SleepingFlowControl.class);

    private final FlowMeasurement measurement;
    private final long sleepTime;
    private final PressureCalculator strategy;
    private final ScheduledExecutorService scheduledExecutor;

    @GuardedBy("this")
    private Future<?> scheduledTask;

    private volatile FlowMeasurement applied;

    /**
     * Constructor.
     *
     * @param sleepTime
     *            the maximum number of milliseconds to sleep
     * @param strategy
     *            how to calculate the pressure in [0,1]
     * @param measurement
     *            how to measure flow
     * @param scheduledExecutor
     *            scheduler to log back pressure regularly
     */
    SleepingFlowControl(
        int sleepTime,
        PressureCalculator strategy,
        FlowMeasurement measurement,
        ScheduledExecutorService scheduledExecutor) {

        this.measurement = measurement;
        this.applied = measurement;
        this.sleepTime = sleepTime;
        this.strategy = strategy;
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override
    public void apply() {
        double pressure = applied.toPressure(strategy);

        // Example with a sleepTime of 100: pressure 0.25 sleeps 25 ms. Truncation means anything
        // below 1 ms does not sleep at all.
        long millis = (long) (sleepTime * pressure);

        if (millis > 0) {
            LOG.debug("pressure={} => sleep for {} ms", pressure, millis);

            try {
                Thread.sleep(millis);
            }
            catch (InterruptedException e) {
                // Wraps the interrupt as an unchecked error so that apply() can keep a signature
                // without checked exceptions.
                throw new InterruptedError(e);
            }
        }
    }

    @Override
    public void startLogging() {
        synchronized (this) {
            // Idempotent: a second start call while logging is active does not schedule a second
            // task.
            if (scheduledTask == null) {
                // A new logger wraps the measurement each time, so peaks are only tracked while
                // logging is on. apply() measures through it until stopLogging.
                FlowMeasurementLogger logger =
                    new FlowMeasurementLogger(measurement);
                applied = logger;

                scheduledTask = scheduledExecutor.scheduleWithFixedDelay(
                    logger.logTask(),
                    LOG_PERIOD_MS,
                    LOG_PERIOD_MS,
                    TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    public void stopLogging() {
        synchronized (this) {
            if (scheduledTask != null) {
                // cancel(false) lets a log run that is already in progress finish. The field is
                // cleared so startLogging can schedule again.
                scheduledTask.cancel(false);
                scheduledTask = null;
                applied = measurement;
            }
        }
    }
}
