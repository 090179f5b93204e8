/*
 * Decides, per thread, whether a log message code repeated back to back should be dropped.
 * forThread returns the calling thread's tracker. isSuppressed counts the current run of one code
 * and suppresses a listed code once the run passes the threshold. When a different code arrives,
 * it warns how many were dropped and starts a new run.
 */
package com.dortaria.diffusion.logs.i18n;

import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;

import java.util.Arrays;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * Tracks successive repeats of log suppressing events for a log message code.
 */
@NotThreadSafe
final class SuppressionTracker {

    private static final String SUPPRESSED_CODES_PROPERTY_NAME =
        "diffusion.log_supression.codes";

    private static final int THRESHOLD =
        Integer.getInteger("diffusion.log_suppression.threshold", 3);

    private static final String[] SUPPRESSED =
        System.getProperty(
            SUPPRESSED_CODES_PROPERTY_NAME,
            "PUSH-000056,PUSH-000191,PUSH-000581,PUSH-000592,PUSH-000736,PUSH-000798,TEST005"
        )
            .split("[, ]+");

    static {
        // Sorting is required because isSuppressed finds codes with a binary search.
        Arrays.sort(SUPPRESSED);
    }

    private static final Logger LOG =
        I18nLogger.getLogger(SuppressionTracker.class);

    private static final FastThreadLocal<SuppressionTracker> THREAD_LOCAL =
        FastThreadLocal.withInitial(SuppressionTracker::new);

    private String lastCode;
    private int total;

    private SuppressionTracker() {
        lastCode = null;
        total = 0;
    }

    public static SuppressionTracker forThread() {
        return THREAD_LOCAL.get();
    }

    public boolean isSuppressed(String code) {
        if (code.equals(lastCode)) {
            if (-1 < Arrays.binarySearch(SUPPRESSED, code)) {
                // With the default threshold of 3, the first three occurrences pass and the fourth
                // onward return true. Codes not in the list never grow the count, so they are
                // never suppressed.
                if (++total > THRESHOLD) {
                    return true;
                }
            }
        }
        else {
            if (total > THRESHOLD && LOG.isWarnEnabled()) {
                LOG.warn("LOG_SUPPRESSION", total - THRESHOLD, lastCode);
            }

            total = 1;
            lastCode = code;
        }

        return false;
    }

}
