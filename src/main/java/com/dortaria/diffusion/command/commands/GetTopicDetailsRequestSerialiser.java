/*
 * Encodes a topic details request as the path string followed by one level byte, using a static
 * converter in which BASIC, SCHEMA and FULL map both ways to 1, 2 and 3. The converter is
 * package-visible so that SetTopicDetailsLevelRequestSerialiser encodes levels with the same
 * codes.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser/deserialiser for {@link GetTopicDetailsRequest} instances.
 *
 */
@CommandSerialiser(spec="get-topic-details-request", valueType=GetTopicDetailsRequest.class)
public final class GetTopicDetailsRequestSerialiser extends AbstractSerialiser<GetTopicDetailsRequest> {

    // Converter for Level discriminates
    /* package */ static final EnumConverter<TopicDetails.Level> LEVEL_CONVERTER =
            new EnumConverter.Builder<>(TopicDetails.Level.class)
                .bimap(1, TopicDetails.Level.BASIC)
                .bimap(2, TopicDetails.Level.SCHEMA)
                .bimap(3, TopicDetails.Level.FULL)
                .build();

    /**
     * Constructor.
     */
    public GetTopicDetailsRequestSerialiser() {
        // Holds no state; the level codes live in the static converter.
        super();
    }

    @Override
    public void write(OutputStream stream, GetTopicDetailsRequest value) throws IOException {
        // The path is written before the level, and reading must follow the same order.
        EncodedDataCodec.writeString(stream, value.getTopicPath());
        // For example, FULL is written as the byte 3.
        EncodedDataCodec.writeByte(stream, LEVEL_CONVERTER.toByte(value.getLevel()));
    }

    @Override
    protected GetTopicDetailsRequest readUnchecked(InputStream stream) throws IOException {
        // Arguments are evaluated left to right, so the string is read before the level byte,
        // matching write.
        return new GetTopicDetailsRequest(
                EncodedDataCodec.readString(stream),
                LEVEL_CONVERTER.fromByte(EncodedDataCodec.readByte(stream)));
    }

}
