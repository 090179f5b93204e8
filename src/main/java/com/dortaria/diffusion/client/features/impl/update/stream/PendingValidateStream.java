/*
 * Holds an update stream's state while an earlier validation request is still waiting for its
 * answer and no value has been set yet. A set call here sends nothing itself. It encodes the value
 * in full and hands over to a PendingValidateAndSetStream, which carries the pending validation
 * future, a new caller future and the value. A validate call reuses the same pending future
 * instead of sending another request. When the validation outcome reaches the owning
 * UpdateStreamImpl, success swaps in a ValidatedStream with the returned stream id, and failure
 * swaps in an InvalidUnsetStream holding the cause.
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

import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;

/**
 * Implementation for when the stream is pending validation.
 *
 */
final class PendingValidateStream<T> implements InternalUpdateStream<T> {

    private final UpdateStreamImpl<T> stream;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private final ServiceReference<UpdateStreamRequest, Void> setService;
    private final BiFunction<T, T, IBytes> toBytes;
    private final DataType<T> dataType;
    /**
     * Future of the validation request already in flight; set passes it on to the next state, and
     * validate chains on it, so no second validation is sent from here.
     */
    private final CompletableFuture<TopicCreationResult> pendingResult;

    PendingValidateStream(
            UpdateStreamImpl<T> stream,
            ServiceReference<UpdateStreamId, Void> validateService,
            ServiceReference<UpdateStreamRequest, Void> setService,
            ServiceReference<UpdateStreamRequest, Void> deltaService,
            BiFunction<T, T, IBytes> toBytes,
            DataType<T> dataType,
            CompletableFuture<TopicCreationResult> pendingResult) {

        this.stream = stream;
        this.validateService = validateService;
        this.deltaService = deltaService;
        this.setService = setService;
        this.toBytes = toBytes;
        this.dataType = dataType;
        this.pendingResult = pendingResult;
    }

    @Override
    public T get() {
        // No value has been set in this state, so there is nothing cached to return.
        throw new IllegalStateException("The set method has not been called");
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T value) {
        // The first value is encoded in full through the data type rather than through toBytes,
        // because there is no earlier value to diff against.
        final IBytes bytes = (IBytes) dataType.toBytes(value);
        // This future is returned to the caller and handed to the next state; this method never
        // completes it itself.
        final WaitProtectedCompletableFuture<TopicCreationResult> result = new WaitProtectedCompletableFuture<>();

        // The swap goes through the owning stream's setDelegate, so it happens under that stream's
        // lock, which is already held when set arrives through UpdateStreamImpl.
        stream.setDelegate(
                new PendingValidateAndSetStream<>(
                        stream,
                        pendingResult,
                        result,
                        dataType,
                        toBytes,
                        validateService,
                        setService,
                        deltaService,
                        value,
                        bytes
                        )
                );

        return result;
    }

    @Override
    public void onSetComplete(UpdateStreamId streamId) {
        // No set request has gone out in this state, so a set outcome arriving here breaks the
        // expected call order and is rejected.
        throw new IllegalStateException("No set request has been sent");
    }

    @Override
    public void onSetFailed(Throwable throwable) {
        throw new IllegalStateException("No set request has been sent");
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        // On success the pending TopicCreationResult passes through unchanged; a failed validation
        // is rethrown wrapped in InvalidUpdateStreamException.
        return pendingResult.exceptionally(t -> {
            throw new InvalidUpdateStreamException(t);
        });
    }

    @Override
    public void onValidateComplete(UpdateStreamId streamId) {
        stream.setDelegate(
                new ValidatedStream<>(
                        stream,
                        streamId,
                        validateService,
                        setService,
                        deltaService,
                        dataType,
                        toBytes)
                );
    }

    @Override
    public void onValidateFailed(Throwable throwable) {
        // A failed validation leaves the stream with no value, so the unset invalid state keeps
        // only the cause.
        stream.setDelegate(new InvalidUnsetStream<>(throwable));
    }
}
