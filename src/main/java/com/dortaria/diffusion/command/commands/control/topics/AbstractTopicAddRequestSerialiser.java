/*
 * Encodes a TopicAddRequest as its topic path string followed by its topic specification, using a
 * specification serialiser supplied by the subclass. Reading consumes the two fields in the same
 * order and rebuilds the request from them. Both methods are final, so subclasses only pick the
 * specification encoding.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * {@link Serialiser} for instances of {@link TopicAddRequest}.
 */
@Immutable
/*package*/ abstract class AbstractTopicAddRequestSerialiser extends AbstractSerialiser<TopicAddRequest> {

    /**
     * Injected so the specification format can differ between subclasses without changing the
     * path-then-specification layout.
     */
    private final Serialiser<TopicSpecification> theTopicSpecificationSerialiser;

    /**
     * @param topicSpecificationSerialiser the serialiser for topic specifications
     */
    /*package*/ AbstractTopicAddRequestSerialiser(
        final Serialiser<TopicSpecification> topicSpecificationSerialiser) {

        theTopicSpecificationSerialiser = topicSpecificationSerialiser;
    }

    @Override
    public final void write(OutputStream outputStream, TopicAddRequest topicSetRequest) throws IOException {
        EncodedDataCodec.writeString(outputStream, topicSetRequest.getTopicPath());
        theTopicSpecificationSerialiser.write(outputStream, topicSetRequest.getTopicSpecification());
    }

    @Override
    protected final TopicAddRequest readUnchecked(InputStream inputStream) throws IOException {
        // The path must be read before the specification because write emits them in that order.
        final String topicPath = EncodedDataCodec.readString(inputStream);
        final TopicSpecification topicSpecification = theTopicSpecificationSerialiser.read(inputStream);
        return new TopicAddRequest(topicPath, topicSpecification);
    }
}
