/*
 * Final state for a stream that failed before it held any value. As in the set variant, set and
 * validate return one future that is already failed with an InvalidUpdateStreamException, and the
 * callbacks ignore late outcomes. get throws IllegalStateException instead.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.InvalidUpdateStreamException;
import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;

import java8.util.concurrent.CompletableFuture;

final class InvalidUnsetStream<T> implements InternalUpdateStream<T> {
    private final CompletableFuture<TopicCreationResult> result;

    InvalidUnsetStream(Throwable t) {
        result = new CompletableFuture<>();
        result.completeExceptionally(new InvalidUpdateStreamException(t));
    }

    @Override
    public T get() {
        // No value was ever recorded, so there is nothing to return.
        throw new IllegalStateException();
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
