/*
 * Final state for a stream that still had a value when its request failed. One future is failed
 * once, at construction, with an InvalidUpdateStreamException that wraps the cause, and set and
 * validate both return it. get still returns the last value, and the four callbacks do nothing, so
 * outcomes that arrive late are ignored.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.InvalidUpdateStreamException;
import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;

import java8.util.concurrent.CompletableFuture;

final class InvalidSetStream<T> implements InternalUpdateStream<T> {
    private final CompletableFuture<TopicCreationResult> result;
    private final T currentValue;

    InvalidSetStream(Throwable t, T currentValue) {
        result = new CompletableFuture<>();
        // Because the future is built already failed, callers see the failure at once and no
        // request is sent.
        result.completeExceptionally(new InvalidUpdateStreamException(t));
        this.currentValue = currentValue;
    }

    @Override
    public T get() {
        return currentValue;
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T value) {
        return result;
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        return result;
    }

    @Override
    public void onValidateComplete(UpdateStreamId streamId) {
    }

    @Override
    public void onValidateFailed(Throwable t) {
    }

    @Override
    public void onSetComplete(UpdateStreamId streamId) {
    }

    @Override
    public void onSetFailed(Throwable t) {
    }
}
