/*
 * Handles an update stream after its first value has been sent. It keeps the last value passed to
 * set and sends each later one through the service it was given as deltaService, building the
 * payload from the cached value and the new one. The outcome of each send and of each revalidation
 * is reported back through the owning UpdateStreamImpl. If this object is still the delegate when
 * a failure arrives, it switches the stream to an InvalidSetStream that keeps the cached value.
 * Successes leave the state as it is.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;

/**
 * Implementation for when the stream has been set and later updates are sent through the change service.
 *
 */
@SuppressWarnings(value = "unchecked")
final class SetStream<T> implements InternalUpdateStream<T> {
    private final UpdateStreamImpl<T> stream;
    private final UpdateStreamId streamId;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private final BiFunction<T, T, IBytes> toBytes;
    /**
     * The last value passed to set, or the initial one. It is the base for the next payload and
     * the value get returns, and it is updated before the send completes, so it reflects what was
     * requested rather than what the server confirmed.
     */
    private T cache;

    SetStream(
            UpdateStreamImpl<T> stream,
            UpdateStreamId streamId,
            ServiceReference<UpdateStreamId, Void> validateService,
            ServiceReference<UpdateStreamRequest, Void> deltaService,
            BiFunction<T, T, IBytes> toBytes,
            T initialValue) {
        this.stream = stream;
        this.streamId = streamId;
        this.validateService = validateService;
        this.deltaService = deltaService;
        this.toBytes = toBytes;
        cache = initialValue;
    }

    @Override
    public T get() {
        return cache;
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T update) {
        // toBytes must run before cache is overwritten so it still sees the old value. With delta
        // support it diffs old against new; otherwise it encodes only the new value.
        IBytes content = toBytes.apply(cache, update);
        cache = update;

        CompletableFuture<Void> commandResult = deltaService.sendCommand(new UpdateStreamRequest(streamId, content));

        // The outcome is routed through the owning stream rather than this object, so it reaches
        // whichever delegate is current and runs under the stream's lock.
        commandResult.whenComplete(
            (v, t) -> {
                if (t != null) {
                    stream.onSetFailed(t);
                } else {
                    stream.onSetComplete(streamId);
                }
            }
        );

        // On success the caller sees EXISTS, because the stream already targets an existing topic;
        // a failed send fails the returned future as well.
        return commandResult.thenApply(result -> TopicCreationResult.EXISTS);
    }

    @Override
    public void onSetFailed(Throwable throwable) {
        // A failure after a value was sent keeps the cached value in the invalid state, so it can
        // still be read.
        stream.setDelegate(new InvalidSetStream<>(throwable, cache));
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        // Revalidation sends only the stream id; the outcome is routed back through the owning
        // stream, as it is for set.
        CompletableFuture<Void> commandResult = validateService.sendCommand(streamId);

        commandResult.whenComplete(
            (v, t) -> {
                if (t != null) {
                    stream.onValidateFailed(t);
                } else {
                    stream.onValidateComplete(streamId);
                }
            }
        );

        return commandResult.thenApply(result -> TopicCreationResult.EXISTS);
    }

    @Override
    public void onValidateFailed(Throwable throwable) {
        stream.setDelegate(new InvalidSetStream<>(throwable, cache));
    }

    /**
     * A successful change needs no state change, since the cache was already updated in set.
     */
    @Override
    public void onSetComplete(UpdateStreamId streamId) {
    }

    @Override
    public void onValidateComplete(UpdateStreamId streamId) {

    }
}
