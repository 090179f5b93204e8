package com.dortaria.diffusion.util.concurrent.threads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import java8.util.concurrent.CompletableFuture;

/**
 * A {@link CompletableFuture} that may not be waited for on an inbound thread: the responses
 * that would complete it arrive on those threads, so waiting there would never end.
 *
 * @param <T> the result type
 */
public class WaitProtectedCompletableFuture<T> extends CompletableFuture<T> {

    @Override
    public T get() throws InterruptedException, ExecutionException {
        checkThread();
        return super.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        checkThread();
        return super.get(timeout, unit);
    }

    @Override
    public T join() {
        checkThread();
        return super.join();
    }

    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new WaitProtectedCompletableFuture<>();
    }

    private void checkThread() {
        if (!isDone() && ExecutionPoolImpl.isPoolThread()) {
            throw new IllegalStateException(
                "Waiting for a future on an inbound thread would block the session; use a callback");
        }
    }
}
