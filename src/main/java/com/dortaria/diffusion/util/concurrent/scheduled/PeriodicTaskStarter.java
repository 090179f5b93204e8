/*
 * Works as a Startable lifecycle component. start asks each Periodic for its period in
 * milliseconds and its task, schedules the task at that fixed rate on the shared background pool
 * and records the future. stop cancels every recorded future, and both methods lock the instance
 * so they never interleave on the list.
 */
package com.dortaria.diffusion.util.concurrent.scheduled;

import com.dortaria.diffusion.util.concurrent.threads.CommonThreadPools;
import com.dortaria.diffusion.utils.tuple.Pair;
import org.picocontainer.Startable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the tasks of every {@link Periodic} component on the background pool while started.
 */
public final class PeriodicTaskStarter implements Startable {

    private final CommonThreadPools threadPools;
    private final Collection<Periodic> periodics;
    private final List<ScheduledFuture<?>> futures = new ArrayList<>();

    /**
     * @param threadPools the thread pools
     * @param periodics the periodic components
     */
    public PeriodicTaskStarter(CommonThreadPools threadPools, Collection<Periodic> periodics) {
        this.threadPools = threadPools;
        this.periodics = periodics;
    }

    @Override
    public synchronized void start() {
        for (Periodic periodic : periodics) {
            final Pair<Long, Runnable> task = periodic.getPeriodicTask();
            final long period = task.getFirst();
            // The first run comes one full period after start. A zero or negative period makes
            // scheduleAtFixedRate throw, and tasks scheduled earlier in the loop stay scheduled.
            futures.add(threadPools.getBackgroundThreadPool()
                .scheduleAtFixedRate(task.getSecond(), period, period, TimeUnit.MILLISECONDS));
        }
    }

    @Override
    public synchronized void stop() {
        for (ScheduledFuture<?> future : futures) {
            // Passing false lets a run already in progress finish. Clearing the list afterwards
            // keeps a later stop from cancelling these futures again.
            future.cancel(false);
        }
        futures.clear();
    }
}
