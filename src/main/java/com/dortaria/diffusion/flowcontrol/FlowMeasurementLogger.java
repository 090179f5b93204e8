package com.dortaria.diffusion.flowcontrol;

import com.dortaria.diffusion.logs.i18n.I18nLogger;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Logs periodically to WARN or INFO with back pressure information.
 */
@ThreadSafe
final class FlowMeasurementLogger implements FlowMeasurement {
    private static final Logger LOG =
        I18nLogger.getLogger(FlowMeasurementLogger.class);

    private final FlowMeasurement delegate;

    /**
     * Highest pressure seen since the log task last ran. Read and reset happen without a lock, so
     * a reading taken between them can be lost.
     */
    private volatile double peak;

    /**
     * Constructor.
     *
     * @param delegate
     *            the measurement to wrap
     */
    FlowMeasurementLogger(FlowMeasurement delegate) {
        this.delegate = delegate;
    }

    /**
     * The task that logs the peak back pressure measured since its last run.
     * <p>
     * Logs nothing while the pressure stays at 0%, and logs that flow control
     * is off when the pressure returns to 0% after having been logged.
     *
     * @return the task
     */
    public Runnable logTask() {
        return new Runnable() {
            // Level logged on the previous run, or null if nothing was logged. NORMAL uses it to
            // decide whether to report that flow control is off.
            private volatile Level last = null;

            @Override
            public void run() {
                // Truncates to a whole percent, e.g. a peak of 0.756 gives 75 and falls in the
                // INFO band.
                int pressurePercent = (int) (peak * 100.0);
                // Resets so that each run reports only the peak since the previous run.
                peak = 0;
                last = Level.forPressure(pressurePercent).log(
                    last, pressurePercent);
            }
        };
    }

    @Override
    public double toPressure(PressureCalculator pressureCalculator) {
        double pressure = delegate.toPressure(pressureCalculator);

        // Only records the peak. The delegate's value is returned unchanged, so wrapping does not
        // alter flow control.
        peak = Math.max(pressure, peak);

        return pressure;
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    /**
     * Handles writing the correct log levels to the correct loggers.
     */
    private enum Level {
        NORMAL(0) {
            @Override
            Level log(Level last, int pressure) {
                if (last == WARN) {
                    if (LOG.isWarnEnabled()) {
                        LOG.warn("FLOW_CONTROL_OFF");
                    }
                }
                else if (last == INFO) {
                    if (LOG.isInfoEnabled()) {
                        LOG.info("FLOW_CONTROL_OFF");
                    }
                }
                // Returns null so that a run of zero-pressure periods logs the off message only
                // once.
                return null;
            }
        },

        INFO(50) {
            @Override
            Level log(Level last, int pressure) {

                if (LOG.isInfoEnabled()) {
                    LOG.info("FLOW_CONTROL_PRESSURE", pressure);
                    // Returns null when INFO is disabled, so a later drop to zero logs nothing.
                    return INFO;
                }
                return null;
            }
        },

        WARN(100) {
            @Override
            Level log(Level last, int pressure) {

                if (LOG.isWarnEnabled()) {
                    LOG.warn("FLOW_CONTROL_PRESSURE", pressure);
                    return WARN;
                }
                return null;
            }

        };

        private final int threshold;

        private Level(int threshold) {
            this.threshold = threshold;
        }

        /**
         * Iterates through the {@link Level}s to see which the given pressure
         * belongs to.
         * <p>
         * Note this has a dependency on the declaration order of the
         * {@link Level}s.
         *
         * @param pressure the pressure, as a percentage rounded down
         * @return the level for the pressure
         */
        static Level forPressure(int pressure) {
            // Relies on ascending thresholds in declaration order: 0 gives NORMAL, 1 to 50 gives
            // INFO, and anything above 50 gives WARN.
            for (Level level : Level.values()) {
                if (pressure <= level.threshold) {
                    return level;
                }
            }
            // Reached for pressure over 100, which can only happen if a calculator returns more
            // than 1.
            return WARN;
        }

        /**
         * Logs the pressure and returns what the previous level should be for
         * the next call.
         *
         * @param last the previous log level
         * @param pressurePercent the pressure to log, as a percent
         * @return current pressure level
         */
        abstract Level log(Level last, int pressurePercent);
    }
}
