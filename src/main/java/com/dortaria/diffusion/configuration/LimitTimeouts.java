package com.dortaria.diffusion.configuration;

import com.dortaria.diffusion.logs.i18n.I18nLogger;

import java.util.concurrent.TimeUnit;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * Utility for limiting extremely long timeouts.
 */
@ThreadSafe
public final class LimitTimeouts {

    private static final Logger LOG = I18nLogger.getLogger(LimitTimeouts.class);

    /**
     * One hour in milliseconds (3,600,000). This fits in an int, so the cast cannot truncate.
     */
    private static final int MAXIMUM_TIMEOUT = (int) TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS);

    /**
     * Private constructor.
     */
    private LimitTimeouts() {
    }

    /**
     * Limit excessive timeouts.
     * <p>
     * Log a warning if an excessive value was supplied.
     *
     * @param name the name for logging.
     * @param timeout the timeout.
     * @return limited timeout.
     */
    public static int limitTimeout(String name, long timeout) {
        // Values above one hour are clamped to it. The warning records the requested value, the
        // name and the limit used instead.
        if (timeout > MAXIMUM_TIMEOUT) {
            LOG.warn("CONFIG_EXCESSIVE_TIMEOUT", timeout, name, MAXIMUM_TIMEOUT);
            return MAXIMUM_TIMEOUT;
        }
        else {
            return (int) timeout;
        }
    }

}
