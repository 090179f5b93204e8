/*
 * Handles an update stream whose validation has succeeded, so it holds a stream id but no value
 * yet. The first set encodes the value in full and sends it through the set service. It then
 * switches the stream at once to a SetStream primed with that value, so later sets go out as
 * changes without waiting for the server. The send's outcome is reported through the owning
 * UpdateStreamImpl and so reaches the SetStream. A repeated validate sends a new request, and a
 * failure moves the stream to InvalidUnsetStream.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;

/**
 * Implementation for when the stream is valid to be set but has not yet been set to the server.
 *
 */
final class ValidatedStream<T> implements InternalUpdateStream<T> {
    private final UpdateStreamImpl<T> stream;
    private final UpdateStreamId streamId;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> setService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private final DataType<T> dataType;
    private final BiFunction<T, T, IBytes> toBytes;

    ValidatedStream(
            UpdateStreamImpl<T> stream,
            UpdateStreamId streamId,
            ServiceReference<UpdateStreamId, Void> validateService,
            ServiceReference<UpdateStreamRequest, Void> setService,
            ServiceReference<UpdateStreamRequest, Void> deltaService,
            DataType<T> dataType,
            BiFunction<T, T, IBytes> toBytes) {

        this.stream = stream;
        this.streamId = streamId;
        this.validateService = validateService;
        this.setService = setService;
        this.deltaService = deltaService;
        this.dataType = dataType;
        this.toBytes = toBytes;
    }

    @Override
    public T get() {
        // No value has been set yet, so there is nothing to return.
        throw new IllegalStateException("The set method has not been called");
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T update) {
        // A full encoding is needed here, since there is no previous value to diff against.
        IBytes content = (IBytes) dataType.toBytes(update);

        CompletableFuture<Void> commandResult = setService.sendCommand(new UpdateStreamRequest(streamId, content));

        // The swap happens before the callback is attached. If the command has already completed,
        // whenComplete runs at once, and its outcome goes to the SetStream rather than to this
        // state, whose set handlers throw.
        stream.setDelegate(
                new SetStream<>(
                        stream,
                        streamId,
                        validateService,
                        deltaService,
                        toBytes, update)
                );

        commandResult.whenComplete(
            (v, t) -> {
                if (t != null) {
                    stream.onSetFailed(t);
                } else {
                    stream.onSetComplete(streamId);
                }
            }
        );

        return commandResult.thenApply(result -> TopicCreationResult.EXISTS);
    }

    @Override
    public void onSetComplete(UpdateStreamId streamId) {
        // Outcomes of the first set are expected to reach the SetStream installed in set, never
        // this state.
        throw new IllegalStateException("The set method has not been called");
    }

    @Override
    public void onSetFailed(Throwable throwable) {
        throw new IllegalStateException("The set method has not been called");
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        // Sends only the stream id; the result is routed back through the owning stream, so it
        // reaches whichever state is current.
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
        stream.setDelegate(new InvalidUnsetStream<>(throwable));
    }

    @Override
    public void onValidateComplete(UpdateStreamId streamId) {

    }
}
