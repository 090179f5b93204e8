/*
 * Encodes an AddTopicResult as a single byte and decodes it back, using one static two-way mapping
 * so that writing and reading share the same numbering.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicControl.AddTopicResult;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * {@link com.dortaria.diffusion.io.serialisation.Serialiser Serialiser} for
 * {@link AddTopicResult} instances.
 *
 */
@CommandSerialiser(spec = "add-topic-result", valueType = AddTopicResult.class)
public final class AddTopicResultSerialiser extends AbstractSerialiser<AddTopicResult> {
    /**
     * CREATED is written as 0 and EXISTS as 1. The mapping is static and built once, so all
     * instances share it.
     */
    private static final EnumConverter<AddTopicResult> CONVERTER =
        new EnumConverter.Builder<AddTopicResult>(AddTopicResult.class)
            .bimap(0, AddTopicResult.CREATED)
            .bimap(1, AddTopicResult.EXISTS)
            .build();

    /**
     * Constructor.
     */
    public AddTopicResultSerialiser() {
    }

    @Override
    public void write(OutputStream output, AddTopicResult object) throws IOException {
        // The whole value is this one byte with nothing else written, so readUnchecked consumes
        // exactly one byte.
        EncodedDataCodec.writeByte(output, CONVERTER.toByte(object));
    }

    @Override
    protected AddTopicResult readUnchecked(InputStream input) throws IOException {
        // The byte is turned back into a result through the same table that write used.
        return CONVERTER.fromByte(EncodedDataCodec.readByte(input));
    }
}
