package com.dortaria.diffusion.client.features.impl.update.stream;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.features.UpdateStream;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.impl.TopicTypeToDataType;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.update.conditional.AddAndSetTopicRequest;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamAndSetRequest;
import com.dortaria.diffusion.topics.update.update.stream.CreateUpdateStreamRequest;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicRequest;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamAddTopicResponse;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamId;
import com.dortaria.diffusion.topics.update.update.stream.UpdateStreamRequest;

import java.util.Locale;

import java8.util.function.BiFunction;

import net.jcip.annotations.Immutable;

/**
 * A factory class to create update streams
 *
 */
@Immutable
public final class UpdateStreamFactory {
    private final ServiceReference<CreateUpdateStreamRequest, UpdateStreamId> createStreamService;
    private final ServiceReference<CreateUpdateStreamAndSetRequest, UpdateStreamId> createStreamAndSetService;
    private final ServiceReference<UpdateStreamAddTopicRequest, UpdateStreamAddTopicResponse> streamAddTopicService;
    private final
    ServiceReference<AddAndSetTopicRequest, UpdateStreamAddTopicResponse> streamAddAndSetTopicService;
    private final ServiceReference<UpdateStreamId, Void> validateService;
    private final ServiceReference<UpdateStreamRequest, Void> setService;
    private final ServiceReference<UpdateStreamRequest, Void> deltaService;
    private final TopicTypeToDataType topicTypeToDataType;
    private final DataTypes dataTypes;

    /**
     * Constructor.
     *
     * @param createStreamService A service to be used to create a new update stream
     * @param createStreamAndSetService A service to be used to create a new update stream and set the value immediately
     * @param streamAddTopicService A service to be used to create a topic and update stream
     * @param streamAddAndSetTopicService A service to create a topic, and update stream and set the initial value
     * @param validateService A service to validate an existing stream
     * @param setService A service to send updates to a stream
     * @param deltaService A service to send deltas to a stream
     * @param topicTypeToDataType A mapping from topic types to data types
     * @param dataTypes A way of getting data types from class objects
     */
    public UpdateStreamFactory(
            ServiceReference<CreateUpdateStreamRequest, UpdateStreamId> createStreamService,
            ServiceReference<CreateUpdateStreamAndSetRequest, UpdateStreamId> createStreamAndSetService,
            ServiceReference<UpdateStreamAddTopicRequest, UpdateStreamAddTopicResponse> streamAddTopicService,
            ServiceReference<AddAndSetTopicRequest, UpdateStreamAddTopicResponse> streamAddAndSetTopicService,
            ServiceReference<UpdateStreamId, Void> validateService,
            ServiceReference<UpdateStreamRequest, Void> setService,
            ServiceReference<UpdateStreamRequest, Void> deltaService,
            TopicTypeToDataType topicTypeToDataType,
            DataTypes dataTypes) {
        this.createStreamService = createStreamService;
        this.createStreamAndSetService = createStreamAndSetService;
        this.streamAddTopicService = streamAddTopicService;
        this.streamAddAndSetTopicService = streamAddAndSetTopicService;
        this.validateService = validateService;
        this.setService = setService;
        this.deltaService = deltaService;
        this.topicTypeToDataType = topicTypeToDataType;
        this.dataTypes = dataTypes;
    }

    /**
     * Create a new update stream.
     *
     * @param <T> The java class of the topic's value.
     * @param topicPath The path of the topic to set up validation for.
     * @param clz The Java class of the value of the topic.
     * @param constraint The constraint to be applied on updates to this topic.
     *
     * @return an {@link com.dortaria.diffusion.client.features.UpdateStream}
     */
    public <T> UpdateStream<T> createUpdateStream(String topicPath, Class<T> clz, UpdateConstraint constraint) {
        DataType<T> dataType = dataTypes.getByClass(clz);
        // The topic type is found by upper-casing the data type's name; TopicType.valueOf throws
        // IllegalArgumentException if no constant has that name.
        TopicType type = TopicType.valueOf(dataType.getTypeName().toUpperCase(Locale.ROOT));
        // A null result means the data type has no delta support.
        DeltaType<T, BinaryDelta> deltaType = dataType.binaryDeltaType();

        BiFunction<T, T, IBytes> toBytes = getToBytesFunction(dataType, deltaType);
        // The change service carries every update after the first; the first set always sends the
        // full value through the set service.
        ServiceReference<UpdateStreamRequest, Void> changeService = getChangeService(deltaType);

        // The first state is built through a function so it can be handed the wrapper that owns it
        // and move it on to later states.
        return new UpdateStreamImpl<T>(
                internalStream -> new NewStream<>(
                        createStreamService,
                        createStreamAndSetService,
                        validateService,
                        setService,
                        changeService,
                        topicPath,
                        type,
                        dataType,
                        constraint,
                        toBytes,
                        internalStream
                )
        );
    }

    /**
     * Creates a new update stream, creating its topic if needed.
     *
     * @param topicPath The path of the topic to set up validation for.
     * @param topicSpecification The topic specification.
     * @param clz The Java class of the value of the topic.
     * @param constraint The constraint to be applied on updates to this topic.
     *
     * @return an {@link com.dortaria.diffusion.client.features.UpdateStream}.
     */
    public <T> UpdateStream<T> createUpdateStream(
        String topicPath,
        TopicSpecification topicSpecification,
        Class<T> clz,
        UpdateConstraint constraint) {

        DataType<T> dataType = dataTypes.getByClass(clz);

        // Data types are compared by reference, so the specification's type must map to the very
        // instance returned for the class.
        if (topicTypeToDataType.get(topicSpecification.getType()) != dataType) {
            throw new IllegalArgumentException("The specification and value have different data types");
        }

        DeltaType<T, BinaryDelta> deltaType = dataType.binaryDeltaType();

        BiFunction<T, T, IBytes> toBytes = getToBytesFunction(dataType, deltaType);
        ServiceReference<UpdateStreamRequest, Void> changeService = getChangeService(deltaType);

        return new UpdateStreamImpl<>(
            internalStream -> new NewAddAndSetStream<>(
                streamAddTopicService,
                streamAddAndSetTopicService,
                validateService,
                setService,
                changeService,
                topicPath,
                topicSpecification,
                dataType,
                constraint,
                toBytes,
                internalStream
            )
        );
    }

    /**
     * Without a delta type, later updates also go through the full-value set service, so toBytes
     * and the service must agree.
     */
    private <T> ServiceReference<UpdateStreamRequest, Void> getChangeService(DeltaType<T, BinaryDelta> deltaType) {
        if (deltaType == null) {
            return setService;
        } else {
            return deltaService;
        }
    }

    /**
     * Both functions take the old and new values so callers need not know which encoding is used.
     */
    private static <T> BiFunction<T, T, IBytes> getToBytesFunction(
        DataType<T> dataType, DeltaType<T, BinaryDelta> deltaType) {

        BiFunction<T, T, IBytes> toBytes;

        // Without a delta type the full new value is sent; otherwise a binary delta from the old value
        if (deltaType == null) {
            toBytes = (oldValue, newValue) -> (IBytes) dataType.toBytes(newValue);
        } else {
            // For example, changing one field of a large value sends only the binary difference
            // instead of the whole encoding.
            toBytes = (oldValue, newValue) -> (IBytes) deltaType.toBytes(deltaType.diff(oldValue, newValue));
        }
        return toBytes;
    }
}
