/*
 * Converts a create-update-stream request to and from a byte stream as three fields: the path
 * string, a one-byte topic type code, then the update constraint. Unlike the create-and-set
 * serialiser it carries no value bytes, so the constraint follows the type byte directly. Reads
 * and writes must keep the same field order.
 */
package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.constraints.UpdateConstraintSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link CreateUpdateStreamRequest}.
 *
 */
@CommandSerialiser(
    spec = "create-update-stream-request",
    valueType = CreateUpdateStreamRequest.class)
public final class CreateUpdateStreamRequestSerialiser extends AbstractSerialiser<CreateUpdateStreamRequest> {

    /**
     * Static converter shared by all instances; it maps each topic type to the single byte written
     * to the stream and back again.
     */
    private static final EnumConverter<TopicType> TOPIC_TYPES = TopicTypeCodes.TOPIC_TYPES_WITH_UNKNOWN_CODE.converter();

    /**
     * Encodes the trailing constraint field; it is supplied through the constructor as the
     * concrete UpdateConstraintSerialiser.
     */
    private final Serialiser<UpdateConstraint> updateConstraintSerialiser;

    /**
     * Constructor.
     *
     * @param updateConstraintSerialiser A serialiser for update constraints
     */
    public CreateUpdateStreamRequestSerialiser(UpdateConstraintSerialiser updateConstraintSerialiser) {
        this.updateConstraintSerialiser = updateConstraintSerialiser;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CreateUpdateStreamRequest readUnchecked(InputStream in) throws IOException {
        // The path comes first, then the type byte, matching the order in write.
        String path = EncodedDataCodec.readString(in);
        TopicType topicType = TOPIC_TYPES.fromByte(EncodedDataCodec.readByte(in));
        // The constraint is read immediately after the type byte, because no value array sits
        // between them in this record.
        UpdateConstraint constraint = updateConstraintSerialiser.read(in);
        return new CreateUpdateStreamRequest(
            path,
            topicType,
            constraint);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, CreateUpdateStreamRequest value) throws IOException {
        EncodedDataCodec.writeString(out, value.getPath());
        EncodedDataCodec.writeByte(out, TOPIC_TYPES.toByte(value.getTopicType()));
        // The constraint is written last, so readUnchecked reads it only after the path and type.
        updateConstraintSerialiser.write(out, value.getConstraint());
    }
}
