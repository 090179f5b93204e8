/*
 * Thread.UncaughtExceptionHandler that writes one error line naming the dying thread, passing the
 * throwable last so its stack trace is logged.
 */
package com.dortaria.diffusion.util.concurrent.threads;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs exceptions that end a thread.
 */
public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    private static final Logger LOG = LoggerFactory.getLogger(UncaughtExceptionLogger.class);

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LOG.error("Uncaught exception in thread {}", t.getName(), e);
    }
}
