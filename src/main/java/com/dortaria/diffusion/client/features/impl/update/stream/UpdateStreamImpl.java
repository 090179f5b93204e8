/*
 * Wraps the current state object of an update stream and forwards every call to it under this
 * object's monitor. As a result, state swaps made through setDelegate never interleave with calls
 * from callers or with completion callbacks. The constructor's function receives this wrapper, so
 * the first state can call back into it. Completion callbacks reach whichever state is current
 * when they run.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * Stream implementation.
 *
 */
@ThreadSafe
final class UpdateStreamImpl<T> implements InternalUpdateStream<T> {
    @GuardedBy(value = "this")
    private InternalUpdateStream<T> delegate;

    UpdateStreamImpl(Function<UpdateStreamImpl<T>, InternalUpdateStream<T>> delegateFn) {
        // The wrapper is passed to the function before delegate is assigned, so the new state must
        // not call back into it while it is being built.
        delegate = delegateFn.apply(this);
    }

    @Override
    public synchronized CompletableFuture<TopicCreationResult> set(T update) {
        try {
            return delegate.set(update);
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException thrown by the current state's set is rethrown as a
            // NullPointerException with this message; other exceptions pass through unchanged.
            throw new NullPointerException("null can only be passed for int64, double or string topics");
        }
    }

    @Override
    public synchronized T get() {
        return delegate.get();
    }

    @Override
    public synchronized CompletableFuture<TopicCreationResult> validate() {
        return delegate.validate();
    }

    @Override
    public synchronized void onSetComplete(UpdateStreamId updatesStreamId) {
        delegate.onSetComplete(updatesStreamId);
    }

    @Override
    public synchronized void onSetFailed(Throwable throwable) {
        delegate.onSetFailed(throwable);
    }

    @Override
    public synchronized void onValidateComplete(UpdateStreamId streamId) {
        delegate.onValidateComplete(streamId);
    }

    @Override
    public synchronized void onValidateFailed(Throwable throwable) {
        delegate.onValidateFailed(throwable);
    }

    /**
     * States call this from inside forwarded calls that already hold this monitor; Java monitors
     * are reentrant, so the nested lock does not block.
     */
    synchronized void setDelegate(InternalUpdateStream<T> delegate) {
        this.delegate = delegate;
    }

    synchronized InternalUpdateStream<T> getDelegate() {
        return delegate;
    }
}
