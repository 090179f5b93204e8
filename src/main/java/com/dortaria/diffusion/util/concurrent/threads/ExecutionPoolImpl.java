package com.dortaria.diffusion.util.concurrent.threads;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ExecutionPool} with a fixed number of threads, each with its own bounded queue.
 * A task goes to the thread chosen by the hash of its key.
 */
public final class ExecutionPoolImpl implements ExecutionPool {

    private static final Logger LOG = LoggerFactory.getLogger(ExecutionPoolImpl.class);

    private static final ThreadLocal<Boolean> POOL_THREAD = new ThreadLocal<>();

    private static final Runnable POISON = () -> { };

    /**
     * What to do when a thread's queue is full.
     */
    public interface QueueFullHandler {
        /**
         * @param poolName the pool
         * @param queue the full queue
         * @param task the task that did not fit
         */
        void queueFull(String poolName, BlockingQueue<Runnable> queue, Runnable task);
    }

    private final String name;
    private final QueueFullHandler fullHandler;
    private final Worker[] workers;

    /**
     * @param name the pool name, used for thread names
     * @param threads number of threads
     * @param queueDepth the capacity of each thread's queue
     * @param fullHandler what to do when a queue is full
     */
    public ExecutionPoolImpl(String name, int threads, int queueDepth, QueueFullHandler fullHandler) {
        this.name = name;
        this.fullHandler = fullHandler;
        workers = new Worker[Math.max(1, threads)];
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new Worker(name + "-" + i, Math.max(1, queueDepth));
        }
    }

    /**
     * @return true if the current thread belongs to an execution pool
     */
    public static boolean isPoolThread() {
        return POOL_THREAD.get() != null;
    }

    /**
     * Starts the threads.
     */
    public void start() {
        for (Worker worker : workers) {
            worker.thread.start();
        }
    }

    /**
     * Stops the threads once the queued tasks have run.
     */
    public void stop() {
        for (Worker worker : workers) {
            if (!worker.queue.offer(POISON)) {
                worker.thread.interrupt();
            }
        }
    }

    @Override
    public void execute(Object affinityKey, Runnable task) {
        final int hash = affinityKey == null ? 0 : affinityKey.hashCode();
        final Worker worker = workers[(hash & Integer.MAX_VALUE) % workers.length];
        if (!worker.queue.offer(task)) {
            fullHandler.queueFull(name, worker.queue, task);
        }
    }

    @Override
    public String toString() {
        return "ExecutionPool[" + name + ", threads=" + workers.length + "]";
    }

    private static final class Worker implements Runnable {
        private final BlockingQueue<Runnable> queue;
        private final Thread thread;

        Worker(String threadName, int depth) {
            queue = new ArrayBlockingQueue<>(depth);
            thread = new FastThreadLocalThread(this, threadName);
            thread.setDaemon(true);
            thread.setUncaughtExceptionHandler(new UncaughtExceptionLogger());
        }

        @Override
        public void run() {
            POOL_THREAD.set(Boolean.TRUE);
            try {
                while (true) {
                    final Runnable task = queue.take();
                    if (task == POISON) {
                        return;
                    }
                    try {
                        task.run();
                    }
                    // CHECKSTYLE.OFF: IllegalCatch
                    catch (RuntimeException e) {
                        LOG.warn("Task {} failed", task, e);
                    }
                    // CHECKSTYLE.ON: IllegalCatch
                }
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
