/*
 * Converts a TopicSpecificationInfo to and from a stream as a 32-bit topic id, the path string,
 * and then the specification encoded by a serialiser supplied by a protocol-specific subclass.
 * Both write and readUnchecked are final and use the same field order, so a value written here
 * reads back field for field.
 */
package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Base topic info serialiser, per protocol.
 *
 */
@Immutable
abstract class AbstractTopicSpecificationInfoSerialiser extends AbstractSerialiser<TopicSpecificationInfo> {
    /**
     * Handles only the last field, so the id and path encoding is identical across protocols and
     * only the specification bytes differ.
     */
    private final Serialiser<TopicSpecification> specificationSerialiser;

    AbstractTopicSpecificationInfoSerialiser(
        Serialiser<TopicSpecification> specificationSerialiser) {
        this.specificationSerialiser = specificationSerialiser;
    }

    @Override
    public final void write(OutputStream stream, TopicSpecificationInfo value) throws IOException {
        EncodedDataCodec.writeInt32(stream, value.getTopicId());
        EncodedDataCodec.writeString(stream, value.getPath());
        specificationSerialiser.write(stream, value.getSpecification());
    }

    @Override
    public final TopicSpecificationInfo readUnchecked(InputStream stream) throws IOException {
        // Each field is read into a local in turn, which keeps the read order the same as write:
        // id, path, then specification.
        int id = EncodedDataCodec.readInt32(stream);
        String path = EncodedDataCodec.readString(stream);
        TopicSpecification specification = specificationSerialiser.read(stream);
        return new TopicSpecificationInfo(id, path, specification);
    }
}
