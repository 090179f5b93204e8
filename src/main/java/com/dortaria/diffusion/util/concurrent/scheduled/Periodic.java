package com.dortaria.diffusion.util.concurrent.scheduled;

import com.dortaria.diffusion.utils.tuple.Pair;

/**
 * A component with a task to run at a fixed period.
 */
public interface Periodic {

    /**
     * @return the period in milliseconds and the task
     */
    Pair<Long, Runnable> getPeriodicTask();
}
