/*
 * Wraps a ScheduledThreadPoolExecutor so code holding it can run and schedule tasks and query its
 * state, while shutdown and shutdownNow throw. Every other call goes straight to the delegate;
 * submit and invokeAll come from AbstractExecutorService, which builds futures and passes them to
 * execute, so they also run on the delegate.
 */
package com.dortaria.diffusion.util.concurrent.threads;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A view of a scheduled executor that callers cannot shut down: only its owner can, through the
 * wrapped executor.
 */
public final class SafeScheduledExecutorService extends AbstractExecutorService
    implements ScheduledExecutorService {

    /**
     * Runs every task given to this view.
     */
    private final ScheduledThreadPoolExecutor delegate;

    /**
     * @param delegate the executor
     */
    public SafeScheduledExecutorService(ScheduledThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void shutdown() {
        // Throwing rather than ignoring the call makes a caller that tries to stop the shared pool
        // fail visibly.
        throw new UnsupportedOperationException("Shared executor may not be shut down");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("Shared executor may not be shut down");
    }

    @Override
    public boolean isShutdown() {
        // State queries read the delegate, so they turn true once its owner shuts it down.
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        // Also the path taken by the inherited submit and invokeAll methods.
        delegate.execute(command);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Returns the delegate's own future, so cancelling it reaches the real scheduled task.
        return delegate.schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return delegate.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
