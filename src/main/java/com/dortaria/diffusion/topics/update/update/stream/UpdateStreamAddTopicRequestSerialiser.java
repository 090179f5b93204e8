/*
 * Converts an add-topic request to and from a byte stream as three fields: the path string, the
 * full topic specification, then the update constraint. The specification and constraint are each
 * written by an injected serialiser. Unlike the other create requests, it carries no single topic
 * type byte, because the specification serialiser encodes the whole specification. Reads mirror
 * the write order.
 */
package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.constraints.UpdateConstraintSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.details.Protocol14TopicSpecificationSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link UpdateStreamAddTopicRequest}.
 *
 */
@CommandSerialiser(
    spec = "update-stream-add-topic-request",
    valueType = UpdateStreamAddTopicRequest.class)
public final class UpdateStreamAddTopicRequestSerialiser extends AbstractSerialiser<UpdateStreamAddTopicRequest> {

    /**
     * The constructor accepts only Protocol14TopicSpecificationSerialiser, so the specification's
     * layout in the stream is whatever that class writes and reads.
     */
    private final Serialiser<TopicSpecification> specificationSerialiser;

    /**
     * Encodes the final constraint field after the specification.
     */
    private final Serialiser<UpdateConstraint> updateConstraintSerialiser;

    /**
     * Constructor.
     *
     * @param specificationSerialiser A serialiser for topic specifications
     * @param updateConstraintSerialiser A serialiser for update constraints
     */
    public UpdateStreamAddTopicRequestSerialiser(
            Protocol14TopicSpecificationSerialiser specificationSerialiser,
            UpdateConstraintSerialiser updateConstraintSerialiser) {
        this.specificationSerialiser = specificationSerialiser;
        this.updateConstraintSerialiser = updateConstraintSerialiser;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected UpdateStreamAddTopicRequest readUnchecked(InputStream in) throws IOException {
        // The path is read first, since write emits it before the specification.
        String path = EncodedDataCodec.readString(in);
        // The specification serialiser must consume exactly its own bytes, so the constraint read
        // that follows starts at the right position.
        TopicSpecification specification = specificationSerialiser.read(in);
        UpdateConstraint constraint = updateConstraintSerialiser.read(in);
        return new UpdateStreamAddTopicRequest(
            path,
            specification,
            constraint);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, UpdateStreamAddTopicRequest value) throws IOException {
        EncodedDataCodec.writeString(out, value.getPath());
        // The specification is written between the path and the constraint, the same order
        // readUnchecked reads them.
        specificationSerialiser.write(out, value.getTopicSpecification());
        updateConstraintSerialiser.write(out, value.getConstraint());
    }
}
