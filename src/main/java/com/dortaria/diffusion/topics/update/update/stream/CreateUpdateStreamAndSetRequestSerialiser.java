/*
 * Converts a create-and-set request to and from a byte stream as four fields in a fixed order: the
 * path string, a one-byte topic type code, the value bytes as one array, then the update
 * constraint. The constraint is encoded by the injected constraint serialiser. readUnchecked
 * consumes the fields in exactly the order write emits them, so any change to one side must be
 * mirrored in the other.
 */
package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.constraints.UpdateConstraintSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link CreateUpdateStreamAndSetRequest}.
 *
 */
@CommandSerialiser(
    spec = "create-update-stream-and-set-request",
    valueType = CreateUpdateStreamAndSetRequest.class)
public final class CreateUpdateStreamAndSetRequestSerialiser extends AbstractSerialiser<CreateUpdateStreamAndSetRequest> {

    /**
     * Built once from TopicTypeCodes and shared by every instance; write turns the topic type into
     * a single byte with toByte, and readUnchecked turns that byte back with fromByte.
     */
    private static final EnumConverter<TopicType> TOPIC_TYPES = TopicTypeCodes.TOPIC_TYPES_WITH_UNKNOWN_CODE.converter();

    /**
     * Typed as the general Serialiser interface, although the constructor requires the concrete
     * UpdateConstraintSerialiser; it handles the last field of the record.
     */
    private final Serialiser<UpdateConstraint> updateConstraintSerialiser;

    /**
     * Constructor.
     *
     * @param updateConstraintSerialiser A serialiser for update constraints
     */
    public CreateUpdateStreamAndSetRequestSerialiser(UpdateConstraintSerialiser updateConstraintSerialiser) {
        this.updateConstraintSerialiser = updateConstraintSerialiser;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CreateUpdateStreamAndSetRequest readUnchecked(InputStream in) throws IOException {
        // The order is path, type, value, constraint; reading any field out of turn would shift
        // the stream and misparse every field after it.
        String path = EncodedDataCodec.readString(in);
        TopicType topicType = TOPIC_TYPES.fromByte(EncodedDataCodec.readByte(in));
        // The raw array is wrapped in ArrayIBytes so the request holds its value as IBytes, which
        // write later turns back into bytes with toByteArrayInternal.
        byte[] valueBuffer = EncodedDataCodec.readByteArray(in);
        UpdateConstraint constraint = updateConstraintSerialiser.read(in);
        return new CreateUpdateStreamAndSetRequest(
            path,
            topicType,
            new ArrayIBytes(valueBuffer),
            constraint);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, CreateUpdateStreamAndSetRequest value) throws IOException {
        EncodedDataCodec.writeString(out, value.getPath());
        EncodedDataCodec.writeByte(out, TOPIC_TYPES.toByte(value.getTopicType()));
        EncodedDataCodec.writeByteArray(out, value.getValue().toByteArrayInternal());
        // The constraint is written after the value array, so a reader must consume the array in
        // full before handing the stream to the constraint serialiser.
        updateConstraintSerialiser.write(out, value.getConstraint());
    }
}
