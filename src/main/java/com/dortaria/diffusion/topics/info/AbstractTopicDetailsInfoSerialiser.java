/*
 * Converts a TopicDetailsInfo to and from a stream as three fields in fixed order: a 32-bit topic
 * id, the path string, then the details encoded by a details serialiser passed in by a
 * protocol-specific subclass. Both write and readUnchecked are final and use the same order, so
 * subclasses choose only how the details field is encoded.
 */
package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.details.InternalTopicDetails;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Base topic info serialiser, per protocol.
 *
 */
@Immutable
abstract class AbstractTopicDetailsInfoSerialiser extends AbstractSerialiser<TopicDetailsInfo> {
    /**
     * Encodes only the trailing details field, so the id and path layout stays the same whichever
     * protocol subclass supplies it.
     */
    private final Serialiser<InternalTopicDetails> topicDetailsSerialiser;

    AbstractTopicDetailsInfoSerialiser(
        Serialiser<InternalTopicDetails> topicDetailsSerialiser) {
        this.topicDetailsSerialiser = topicDetailsSerialiser;
    }

    @Override
    public final void write(OutputStream stream, TopicDetailsInfo value) throws IOException {
        EncodedDataCodec.writeInt32(stream, value.getTopicId());
        EncodedDataCodec.writeString(stream, value.getPath());
        topicDetailsSerialiser.write(stream, value.getDetails());
    }

    @Override
    public final TopicDetailsInfo readUnchecked(InputStream stream) throws IOException {
        // Java evaluates these arguments left to right, so the id, path and details are read in
        // the same order that write emits them.
        return new TopicDetailsInfo(
            EncodedDataCodec.readInt32(stream),
            EncodedDataCodec.readString(stream),
            topicDetailsSerialiser.read(stream));
    }
}
