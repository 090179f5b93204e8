/*
 * Converts set-topic requests to and from a byte stream in a fixed order: the path string, the
 * topic type as a single byte, the value as a byte array, then the update constraint through an
 * injected serialiser. Reading and writing must keep that order in step. The topic type converter
 * is a static field shared by every instance, so only the constraint serialiser differs between
 * instances.
 */
package com.dortaria.diffusion.topics.update.conditional;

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

@CommandSerialiser(spec = "set-topic-request", valueType = SetTopicRequest.class)
public final class SetTopicRequestSerialiser extends AbstractSerialiser<SetTopicRequest> {
    /**
     * Maps each TopicType to and from its one-byte wire code, using the code table that includes
     * an unknown code.
     */
    private static final EnumConverter<TopicType> TOPIC_TYPES = TopicTypeCodes.TOPIC_TYPES_WITH_UNKNOWN_CODE
            .converter();
    private final Serialiser<UpdateConstraint> updateConstraintSerialiser;

    /**
     * Constructor
     * 
     * @param updateConstraintSerialiser
     */
    public SetTopicRequestSerialiser(UpdateConstraintSerialiser updateConstraintSerialiser) {
        this.updateConstraintSerialiser = updateConstraintSerialiser;
    }

    @Override
    protected SetTopicRequest readUnchecked(InputStream in) throws IOException {
        String path = EncodedDataCodec.readString(in);
        // The byte is read first and then turned into a TopicType. What an unrecognised code
        // yields is decided by the converter, not here.
        TopicType topicType = TOPIC_TYPES.fromByte(EncodedDataCodec.readByte(in));
        byte[] value = EncodedDataCodec.readByteArray(in);
        UpdateConstraint constraint = updateConstraintSerialiser.read(in);
        return new SetTopicRequest(path, topicType, new ArrayIBytes(value), constraint);
    }

    @Override
    public void write(OutputStream out, SetTopicRequest request) throws IOException {
        EncodedDataCodec.writeString(out, request.getPath());
        // This mirrors the read, writing the type as one byte between the path and the value.
        EncodedDataCodec.writeByte(out, TOPIC_TYPES.toByte(request.getTopicType()));
        EncodedDataCodec.writeByteArray(out, request.getValue().toByteArrayInternal());
        updateConstraintSerialiser.write(out, request.getConstraint());
    }
}
