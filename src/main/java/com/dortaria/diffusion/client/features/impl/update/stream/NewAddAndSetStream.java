/*
 * Starting state of an update stream that may first have to add its topic from a
 * TopicSpecification. The first call picks the route: set sends the value together with the add
 * request, and validate sends the add request alone. Either call replaces the stream's delegate
 * with a pending state, PendingSetStream or PendingValidateStream, before the reply arrives. The
 * reply is reported through the shared UpdateStreamImpl rather than to this object, whose own
 * callbacks throw because this state has sent nothing. Every field is fixed at construction and is
 * passed on to the pending state.
 */
package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.TopicCreationResult;
import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.update.conditional.AddAndSetTopicRequest;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicRequest;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicResponse;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.BiFunction;

final class NewAddAndSetStream<T> implements InternalUpdateStream<T> {
    private final ServiceReference<UpdateStreamAddTopicRequest, UpdateStreamAddTopicResponse> streamAddTopicService;
    private final ServiceReference<AddAndSetTopicRequest, UpdateStreamAddTopicResponse> streamAddAndSetTopicService;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> setService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private final String path;
    private final TopicSpecification topicSpecification;
    private final DataType<T> dataType;
    private final UpdateConstraint constraint;
    /**
     * Takes an old and a new value; the pending states use it to build the delta that deltaService
     * sends.
     */
    private final BiFunction<T, T, IBytes> toBytes;
    /**
     * The wrapper whose delegate this object replaces, and through which every outcome is
     * reported.
     */
    private final UpdateStreamImpl<T> stream;

    NewAddAndSetStream(
        final ServiceReference<UpdateStreamAddTopicRequest,
            UpdateStreamAddTopicResponse> streamAddTopicService,
        final ServiceReference<AddAndSetTopicRequest,
            UpdateStreamAddTopicResponse> streamAddAndSetTopicService,
        final ServiceReference<UpdateStreamId, Void> validateService,
        final ServiceReference<UpdateStreamRequest, Void> setService,
        final ServiceReference<UpdateStreamRequest, Void> deltaService,
        final String path,
        final TopicSpecification topicSpecification,
        final DataType<T> dataType,
        final UpdateConstraint constraint,
        final BiFunction<T, T, IBytes> toBytes,
        final UpdateStreamImpl<T> stream) {
        this.streamAddTopicService = streamAddTopicService;
        this.streamAddAndSetTopicService = streamAddAndSetTopicService;
        this.validateService = validateService;
        this.setService = setService;
        this.deltaService = deltaService;
        this.path = path;
        this.topicSpecification = topicSpecification;
        this.dataType = dataType;
        this.constraint = constraint;
        this.toBytes = toBytes;
        this.stream = stream;
    }

    /**
     * There is no value until set is called, and once set is called the delegate is no longer this
     * object.
     */
    @Override
    public T get() {
        //if the add and set returns we will have another set method with a good value
        throw new IllegalStateException("The set method has not been called");
    }

    @Override
    public CompletableFuture<TopicCreationResult> set(T value) {
        // The full value is encoded with the data type rather than as a delta, because there is no
        // earlier value to compare it with.
        IBytes data = (IBytes) dataType.toBytes(value);
        CompletableFuture<UpdateStreamAddTopicResponse> resultFuture =
            streamAddAndSetTopicService.sendCommand(
                new AddAndSetTopicRequest(
                    path,
                    topicSpecification,
                    data,
                    constraint));
        // The user's future carries the creation result read from the response. A failed request
        // fails this future too, because thenApply passes failures through.
        CompletableFuture<TopicCreationResult> userFacing = resultFuture.thenApply(
            UpdateStreamAddTopicResponse::getCreationResult);

        // The pending state is installed before the completion handler is attached. If the future
        // is already complete, whenComplete runs the handler at once on this thread, so the
        // pending state must already be in place. It starts from the value just sent, so later set
        // calls become deltas against that value.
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
                // On success the stream id is taken from the response, so the next state can
                // address later updates.
                stream.onSetComplete(r.getStreamId());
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
        //we should not have a set call without a valid before a failure
        throw new IllegalStateException("No set request has been sent");
    }

    @Override
    public CompletableFuture<TopicCreationResult> validate() {
        // Validate adds the topic but sends no value, so get has nothing to return until a later
        // set.
        CompletableFuture<UpdateStreamAddTopicResponse> resultFuture =
            streamAddTopicService.sendCommand(new UpdateStreamAddTopicRequest(path, topicSpecification, constraint));
        CompletableFuture<TopicCreationResult> userFacing = resultFuture.thenApply(
            UpdateStreamAddTopicResponse::getCreationResult);

        // The same order as in set applies: the pending validate state must be installed before
        // the outcome can arrive.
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
                stream.onValidateComplete(r.getStreamId());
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
