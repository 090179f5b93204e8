package com.dortaria.diffusion.util.concurrent.threads;

/**
 * A pool of threads that runs the tasks given with one key in order, on one thread.
 */
public interface ExecutionPool {

    /**
     * @param affinityKey tasks with equal keys run in submission order
     * @param task the task
     */
    void execute(Object affinityKey, Runnable task);
}
