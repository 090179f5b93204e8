/*
 * State for a stream whose validate request is still pending after a value has already been set.
 * It keeps only the latest value, fully encoded rather than as a delta, because no value has been
 * sent yet. Each set call adds a future to deferredResults, starting with the future handed to the
 * constructor. When validation succeeds, a SetStream holding the latest value is installed, that
 * value is sent through setService, and every deferred future follows that request. If validation
 * fails, the stream moves to InvalidSetStream and every deferred future fails.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.InvalidUpdateStreamException;
import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java.util.ArrayList;
import java.util.List;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;

final class PendingValidateAndSetStream<T> implements InternalUpdateStream<T> {
    private final UpdateStreamImpl<T> stream;
    private final CompletableFuture<TopicCreationResult> pendingResult;
    private final DataType<T> dataType;
    private final BiFunction<T, T, IBytes> toBytes;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> setService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private T nextValue;
    /**
     * The full encoding of nextValue, replaced on each set call.
     */
    private IBytes nextBytes;
    private final List<CompletableFuture<TopicCreationResult>> deferredResults;

    PendingValidateAndSetStream(
        final UpdateStreamImpl<T> stream,
        final CompletableFuture<TopicCreationResult> pendingResult,
        final CompletableFuture<TopicCreationResult> future,
        final DataType<T> dataType,
        final BiFunction<T, T, IBytes> toBytes,
        final ServiceReference<UpdateStreamId, Void> validateService,
        final ServiceReference<UpdateStreamRequest, Void> setService,
        final ServiceReference<UpdateStreamRequest, Void> deltaService,
        final T nextValue,
        final IBytes nextBytes) {
        this.stream = stream;
        this.pendingResult = pendingResult;
        this.dataType = dataType;
        this.toBytes = toBytes;
        this.validateService = validateService;
        this.setService = setService;
        this.deltaService = deltaService;
        this.nextValue = nextValue;
        this.nextBytes = nextBytes;
        this.deferredResults = new ArrayList<>();
        // The future of the set call that led to this state is the first deferred result.
        deferredResults.add(future);
    }

    @Override
    public T get() {
        return nextValue;
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T value) {
        nextValue = value;
        // Example: built with A, then set(B) is called. nextBytes becomes the encoding of B, so
        // only B is sent once validation ends, and both futures complete on that one reply.
        nextBytes = (IBytes) dataType.toBytes(value);
        WaitProtectedCompletableFuture<TopicCreationResult> future =
            new WaitProtectedCompletableFuture<>();
        deferredResults.add(future);
        return future;
    }

    @Override
    public void onValidateComplete(UpdateStreamId streamId) {
        // The SetStream is installed before the set request goes out, so it starts from the value
        // being sent.
        stream.setDelegate(new SetStream<>(
            stream,
            streamId,
            validateService,
            deltaService,
            toBytes,
            nextValue));

        // If this set fails, the unwrapped cause goes to the stream and to every deferred future.
        setService.sendCommand(new UpdateStreamRequest(streamId, nextBytes)).whenComplete((r, t) -> {
            if (t != null) {
                stream.onSetFailed(t);
                for (CompletableFuture<TopicCreationResult> deferredResult : deferredResults) {
                    deferredResult.completeExceptionally(t);
                }
            }
            else {
                stream.onSetComplete(streamId);
                for (CompletableFuture<TopicCreationResult> deferredResult : deferredResults) {
                    deferredResult.complete(TopicCreationResult.EXISTS);
                }
            }
        });
    }

    @Override
    public void onValidateFailed(Throwable t) {
        stream.setDelegate(new InvalidSetStream<>(t, nextValue));
        for (CompletableFuture<TopicCreationResult> future : deferredResults) {
            // Each deferred future fails with the validation cause wrapped in an
            // InvalidUpdateStreamException.
            future.completeExceptionally(new InvalidUpdateStreamException(t));
        }
    }

    @Override
    public void onSetComplete(UpdateStreamId streamId) {
        //we should never receive a set complete before a validate complete
        throw new IllegalStateException("No set request has been sent");
    }

    @Override
    public void onSetFailed(Throwable t) {
        //we should never receive a set failure before a validate
        throw new IllegalStateException("No set request has been sent");
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        // Works as in PendingSetStream: the validate result passes through, and a failure is
        // turned into an InvalidUpdateStreamException.
        return pendingResult.exceptionally((t) -> {
            throw new InvalidUpdateStreamException(t);
        });
    }
}
