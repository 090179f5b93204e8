/*
 * State entered once a first value has been sent and its reply is still pending. Further set calls
 * are not sent to the server. Only the latest value is kept, as a delta from the first value, and
 * each call gets a future that is held in deferredResults. On success, onSetComplete installs a
 * SetStream that holds the latest value, sends any queued delta through deltaService, and then
 * completes the deferred futures. On failure the stream moves to InvalidSetStream and every
 * deferred future fails. validate only reflects the outcome of the first request.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.InvalidUpdateStreamException;
import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java.util.ArrayList;
import java.util.List;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;

final class PendingSetStream<T> implements InternalUpdateStream<T> {
    /**
     * The delta from initialValue to nextValue, or null when the latest value equals the first
     * one.
     */
    private IBytes nextDelta;
    private final UpdateStreamImpl<T> stream;
    private final CompletableFuture<TopicCreationResult> pendingResult;
    /**
     * The value carried by the pending request; every delta is computed against this value, not
     * against the previous queued value.
     */
    private final T initialValue;
    private final BiFunction<T, T, IBytes> toBytes;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private T nextValue;
    /**
     * One future for each set call made while the request is pending; a single outcome completes
     * all of them together.
     */
    private final List<CompletableFuture<TopicCreationResult>> deferredResults;

    PendingSetStream(
        final UpdateStreamImpl<T> stream,
        final CompletableFuture<TopicCreationResult> pendingResult,
        final T initialValue,
        final BiFunction<T, T, IBytes> toBytes,
        final ServiceReference<UpdateStreamId, Void> validateService,
        final ServiceReference<UpdateStreamRequest, Void> deltaService) {
        this.stream = stream;
        this.pendingResult = pendingResult;
        this.initialValue = initialValue;
        this.toBytes = toBytes;
        this.validateService = validateService;
        this.deltaService = deltaService;
        this.nextValue = initialValue;
        this.deferredResults = new ArrayList<>(0);
    }

    @Override
    public T get() {
        return nextValue;
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T value) {
        // Example: A is pending, then set(B) and set(C) are called. Each delta is built from A, so
        // only toBytes(A, C) is kept, nextValue becomes C, and two deferred futures wait on a
        // single request.
        if (!Objects.equals(initialValue, value)) {
            nextDelta = toBytes.apply(initialValue, value);
            nextValue = value;
        }
        else {
            // Setting the value back to the first one drops the queued delta, so nothing extra is
            // sent after the reply.
            nextValue = initialValue;
            nextDelta = null;
        }

        WaitProtectedCompletableFuture<TopicCreationResult> future =
            new WaitProtectedCompletableFuture<>();
        deferredResults.add(future);
        return future;
    }

    @Override
    public void onValidateComplete(UpdateStreamId streamId) {
        //we should not have an onValidateComplete without a validate request
        throw new IllegalStateException("No validate request has been sent");
    }

    @Override
    public void onValidateFailed(Throwable t) {
        //we should not have an onValidateFailed without a validate request
        throw new IllegalStateException("No validate request has been sent");
    }

    @Override
    public void onSetComplete(UpdateStreamId streamId) {
        // The next state starts from the latest value set, so its later deltas are built from that
        // value.
        stream.setDelegate(new SetStream<>(
            stream,
            streamId,
            validateService,
            deltaService,
            toBytes,
            nextValue));

        if (nextDelta != null) {
            //a value was set while the initial set was pending, so send its delta to the server
            deltaService
                .sendCommand(new UpdateStreamRequest(streamId, nextDelta))
                .whenComplete((v2, t2) -> {
                    // If the delta fails, the stream is told through onSetFailed, and every
                    // deferred future fails with the unwrapped cause.
                    if (t2 != null) {
                        stream.onSetFailed(t2);
                        for (CompletableFuture<TopicCreationResult> deferredResult : deferredResults) {
                            deferredResult.completeExceptionally(t2);
                        }
                    }
                    else {
                        // Success is reported to the stream again with the same id, after the
                        // SetStream has been installed above.
                        stream.onSetComplete(streamId);
                        for (CompletableFuture<TopicCreationResult> deferredResult : deferredResults) {
                            deferredResult.complete(TopicCreationResult.EXISTS);
                        }
                    }
                });
        }
        else {
            //no deltas queued up so we automatically complete
            for (CompletableFuture<TopicCreationResult> future : deferredResults) {
                future.complete(TopicCreationResult.EXISTS);
            }
        }
    }

    @Override
    public void onSetFailed(Throwable t) {
        // The failed state keeps nextValue, so get still returns the latest value set.
        stream.setDelegate(new InvalidSetStream<>(t, nextValue));
        for (CompletableFuture<TopicCreationResult> future : deferredResults) {
            // Here the deferred futures fail with the cause wrapped, while the first request's own
            // future keeps its original failure.
            future.completeExceptionally(new InvalidUpdateStreamException(t));
        }
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        // Success passes straight through from the first request's future, and a failure becomes
        // an InvalidUpdateStreamException built from the cause.
        return pendingResult.exceptionally((t) -> {
            throw new InvalidUpdateStreamException(t);
        });
    }
}
