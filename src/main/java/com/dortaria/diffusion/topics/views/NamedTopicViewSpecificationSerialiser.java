/*
 * Encodes a named topic view specification as two strings, the name and then the specification,
 * and decodes them in the same order into a new value.
 */
package com.dortaria.diffusion.topics.views;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialises {@link NamedTopicViewSpecification}s.
 *
 */
@CommandSerialiser(
    spec = "named-topic-view-specification",
    valueType = NamedTopicViewSpecification.class)
public final class NamedTopicViewSpecificationSerialiser extends AbstractSerialiser<NamedTopicViewSpecification> {

    /**
     * Constructor.
     */
    public NamedTopicViewSpecificationSerialiser() {
        // Nothing to do
    }

    @Override
    protected NamedTopicViewSpecification readUnchecked(InputStream in) throws IOException {
        // Read order must match write order, name first; since both fields are strings, swapping
        // either side would silently exchange them without any decoding error.
        String name = EncodedDataCodec.readString(in);
        String specification = EncodedDataCodec.readString(in);
        return new NamedTopicViewSpecification(name, specification);
    }

    @Override
    public void write(OutputStream out, NamedTopicViewSpecification value) throws IOException {
        EncodedDataCodec.writeString(out, value.getName());
        EncodedDataCodec.writeString(out, value.getSpecification());
    }
}
