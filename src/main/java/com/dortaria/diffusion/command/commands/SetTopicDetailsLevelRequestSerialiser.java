/*
 * Encodes a detail level request as a single byte, using the converter owned by
 * GetTopicDetailsRequestSerialiser so that both request types share the level codes.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser/deserialiser for {@link SetTopicDetailsLevelRequest} instances.
 *
 */
@CommandSerialiser(spec="set-topic-details-level-request", valueType=SetTopicDetailsLevelRequest.class)
public final class SetTopicDetailsLevelRequestSerialiser
        extends AbstractSerialiser<SetTopicDetailsLevelRequest> {

    /**
     * Constructor.
     */
    public SetTopicDetailsLevelRequestSerialiser() {
        // Holds no state of its own.
        super();
    }

    @Override
    public void write(OutputStream stream, SetTopicDetailsLevelRequest value) throws IOException {
        // The whole payload is this one byte. For example, SCHEMA is written as 2.
        EncodedDataCodec.writeByte(stream,
                GetTopicDetailsRequestSerialiser.LEVEL_CONVERTER.toByte(value.getLevel()));
    }

    @Override
    protected SetTopicDetailsLevelRequest readUnchecked(
            InputStream stream) throws IOException {
        // Reads exactly one byte and maps it back through the shared converter.
        return new SetTopicDetailsLevelRequest(
                GetTopicDetailsRequestSerialiser.LEVEL_CONVERTER.fromByte(EncodedDataCodec.readByte(stream)));
    }

}
