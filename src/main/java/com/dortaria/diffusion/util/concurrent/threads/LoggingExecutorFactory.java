/*
 * Builds scheduled thread pools whose afterExecute hook logs failed tasks as warnings tagged with
 * the pool name. A failure is the throwable handed to the hook or, for a finished Future, the
 * cause its get throws; cancelled tasks are not reported.
 */
package com.dortaria.diffusion.util.concurrent.threads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Makes executors that log the exceptions of the tasks they run.
 */
public final class LoggingExecutorFactory {

    private static final Logger LOG = LoggerFactory.getLogger(LoggingExecutorFactory.class);

    /**
     * @param name the executor name
     * @param threads core pool size
     * @param threadFactory the thread factory
     * @return a {@link ScheduledThreadPoolExecutor}
     */
    public ScheduledExecutorService newScheduledExecutorService(
        final String name, int threads, ThreadFactory threadFactory) {
        final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(threads, threadFactory) {
            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                super.afterExecute(r, t);
                Throwable failure = t;
                // Tasks given to schedule or submit are wrapped in futures that keep their
                // exception, so t arrives null; isDone keeps the get below from blocking, and a
                // periodic task is done only once it has failed or been cancelled.
                if (failure == null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
                    try {
                        ((Future<?>) r).get();
                    }
                    catch (ExecutionException e) {
                        failure = e.getCause();
                    }
                    catch (java.util.concurrent.CancellationException e) {
                        // Cancelled tasks are not failures.
                    }
                    catch (InterruptedException e) {
                        // Restores the interrupt flag that catching the exception cleared.
                        Thread.currentThread().interrupt();
                    }
                }
                if (failure != null) {
                    LOG.warn("{}: task {} failed", name, r, failure);
                }
            }
        };
        // Cancelled tasks leave the work queue at once rather than staying there until their delay
        // runs out.
        executor.setRemoveOnCancelPolicy(true);
        return executor;
    }
}
