/*
 * Starting state of an update stream that is created by path and TopicType, with no topic
 * specification. set sends the first value with the create request, and validate sends the create
 * request alone. Either call replaces the stream's delegate with a pending state before the reply,
 * then reports the outcome through the shared UpdateStreamImpl. The create services answer with
 * only an UpdateStreamId, so the user's result is always EXISTS once the request succeeds. The
 * callbacks throw in this state, because nothing has been sent until set or validate is called.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamAndSetRequest;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamRequest;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;

final class NewStream<T> implements InternalUpdateStream<T> {
    /**
     * Used by validate; its reply is the new stream's id.
     */
    private final ServiceReference<CreateUpdateStreamRequest, UpdateStreamId> createStreamService;
    /**
     * Used by set; it creates the stream and carries the first value in one request.
     */
    private final ServiceReference<CreateUpdateStreamAndSetRequest, UpdateStreamId> createStreamAndSetService;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> setService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private final String path;
    private final TopicType topicType;
    private final DataType<T> dataType;
    private final UpdateConstraint constraint;
    /**
     * Takes an old and a new value; the pending states use it to build the delta that deltaService
     * sends.
     */
    private final BiFunction<T, T, IBytes> toBytes;
    private final UpdateStreamImpl<T> stream;

    NewStream(
        final ServiceReference<CreateUpdateStreamRequest, UpdateStreamId> createStreamService,
        final ServiceReference<CreateUpdateStreamAndSetRequest, UpdateStreamId> createStreamAndSetService,
        final ServiceReference<UpdateStreamId, Void> validateService,
        final ServiceReference<UpdateStreamRequest, Void> setService,
        final ServiceReference<UpdateStreamRequest, Void> deltaService,
        final String path,
        final TopicType topicType,
        final DataType<T> dataType,
        final UpdateConstraint constraint,
        final BiFunction<T, T, IBytes> toBytes,
        final UpdateStreamImpl<T> stream) {
        this.createStreamService = createStreamService;
        this.createStreamAndSetService = createStreamAndSetService;
        this.validateService = validateService;
        this.setService = setService;
        this.deltaService = deltaService;
        this.path = path;
        this.topicType = topicType;
        this.dataType = dataType;
        this.constraint = constraint;
        this.toBytes = toBytes;
        this.stream = stream;
    }

    @Override
    public T get() {
        //if the add and set returns we will have another set method with a good value
        throw new IllegalStateException("The set method has not been called");
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T value) {
        // The first value is sent in full rather than as a delta, because there is no earlier
        // value to compare it with.
        IBytes data = (IBytes) dataType.toBytes(value);
        CompletableFuture<UpdateStreamId> resultFuture =
            createStreamAndSetService.sendCommand(
                new CreateUpdateStreamAndSetRequest(
                    path,
                    topicType,
                    data,
                    constraint));
        // Any returned id maps to EXISTS, and a failed request fails this future as well.
        CompletableFuture<TopicCreationResult> userFacing =
            resultFuture.thenApply(id -> TopicCreationResult.EXISTS);

        // The pending state must be installed before whenComplete is attached, because an already
        // completed future runs the handler at once on this thread.
        stream.setDelegate(new PendingSetStream<>(
            stream,
            userFacing,
            value,
            toBytes,
            validateService,
            deltaService));

        resultFuture.whenComplete((r, t) -> {
            if (t != null) {
                stream.onSetFailed(t);
            }
            else {
                // Here the reply is the id itself, whereas NewAddAndSetStream reads the id out of
                // a response object.
                stream.onSetComplete(r);
            }
        });

        return userFacing;
    }

    @Override
    public void onSetComplete(UpdateStreamId streamId) {
        //we should not have a set call without a valid before a complete
        throw new IllegalStateException("No set request has been sent");
    }

    @Override
    public void onSetFailed(Throwable t) {
        //we should not have a set call without a valid before a fail
        throw new IllegalStateException("No set request has been sent");
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        // No value goes with this request, so get keeps throwing until a set reaches the next
        // state.
        CompletableFuture<UpdateStreamId> resultFuture =
            createStreamService.sendCommand(
                new CreateUpdateStreamRequest(path, topicType, constraint));
        CompletableFuture<TopicCreationResult> userFacing =
            resultFuture.thenApply(id -> TopicCreationResult.EXISTS);

        // The same order as in set: the delegate is replaced before the outcome can be reported.
        stream.setDelegate(new PendingValidateStream<>(
            stream,
            validateService,
            setService,
            deltaService,
            toBytes,
            dataType,
            userFacing));

        resultFuture.whenComplete((r, t) -> {
            if (t != null) {
                stream.onValidateFailed(t);
            }
            else {
                stream.onValidateComplete(r);
            }
        });

        return userFacing;
    }

    @Override
    public void onValidateComplete(UpdateStreamId streamId) {
        //we should not have a validate call without a valid before a complete
        throw new IllegalStateException("No validate request has been sent");
    }

    @Override
    public void onValidateFailed(Throwable t) {
        //we should not have a validate call without a valid before a fail
        throw new IllegalStateException("No validate request has been sent");
    }
}
