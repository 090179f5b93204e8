/*
 * Converts add-and-set requests to and from a byte stream. The path is an encoded string, then the
 * topic specification goes through its own serialiser, then the value is an encoded byte array,
 * then the update constraint goes through its serialiser. Reading and writing follow the same
 * field order, so a change to one method must be mirrored in the other or the stream is read out
 * of step. Both nested serialisers are supplied at construction and used by every read and write.
 */
package com.dortaria.diffusion.topics.update.conditional;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.constraints.UpdateConstraintSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.details.Protocol14TopicSpecificationSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The annotation ties this serialiser to the named spec and to the request class it reads and
 * writes.
 */
@CommandSerialiser(spec = "add-and-set-topic-request", valueType = AddAndSetTopicRequest.class)
public final class AddAndSetTopicRequestSerialiser extends AbstractSerialiser<AddAndSetTopicRequest> {
    private final Serialiser<TopicSpecification> specificationSerialiser;
    private final Serialiser<UpdateConstraint> updateConstraintSerialiser;

    /**
     * Constructor
     * 
     * @param specificationSerialiser
     * @param updateConstraintSerialiser
     */
    public AddAndSetTopicRequestSerialiser(Protocol14TopicSpecificationSerialiser specificationSerialiser,
            UpdateConstraintSerialiser updateConstraintSerialiser) {
        this.specificationSerialiser = specificationSerialiser;
        this.updateConstraintSerialiser = updateConstraintSerialiser;
    }

    @Override
    protected AddAndSetTopicRequest readUnchecked(InputStream in) throws IOException {
        String path = EncodedDataCodec.readString(in);
        TopicSpecification topicSpecification = specificationSerialiser.read(in);
        // The value comes back as a plain byte array and is wrapped in ArrayIBytes to match the
        // IBytes type the request stores.
        byte[] value = EncodedDataCodec.readByteArray(in);
        UpdateConstraint constraint = updateConstraintSerialiser.read(in);
        return new AddAndSetTopicRequest(path, topicSpecification, new ArrayIBytes(value), constraint);
    }

    @Override
    public void write(OutputStream out, AddAndSetTopicRequest request) throws IOException {
        EncodedDataCodec.writeString(out, request.getPath());
        specificationSerialiser.write(out, request.getTopicSpecification());
        // The value is written with writeByteArray so that readByteArray on the read side gets the
        // same bytes back. It must come after the specification and before the constraint.
        EncodedDataCodec.writeByteArray(out, request.getValue().toByteArrayInternal());
        updateConstraintSerialiser.write(out, request.getConstraint());
    }
}
