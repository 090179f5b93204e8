/*
 * Encodes a topic will as the topic path string followed by one byte for the will type, and
 * decodes it in the same order. The byte comes from a fixed converter table shared by both
 * directions, so any Will value sent needs a byte mapped there.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.control.registration.TopicWillParameters.Will;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for TopicWillParameters
 *
 */
@CommandSerialiser(spec = "topic-will-parameters", valueType = TopicWillParameters.class)
@Immutable
public final class TopicWillParametersSerialiser extends AbstractSerialiser<TopicWillParameters> {

    /**
     * Byte 0 stands for REMOVE_TOPICS, the only Will constant. The same table serves toByte and
     * fromByte, so writing and reading agree.
     */
    private static final EnumConverter<Will> WILL_CONVERTER =
        new EnumConverter.Builder<>(Will.class)
            .bimap((byte) 0, Will.REMOVE_TOPICS)
            .build();

    @Override
    public void write(OutputStream out, TopicWillParameters value) throws IOException {
        EncodedDataCodec.writeString(out, value.getTopicPath());

        // Written after the path, and readers depend on that order: REMOVE_TOPICS goes out as the
        // single byte 0.
        EncodedDataCodec.writeByte(out, WILL_CONVERTER.toByte(value.getWill()));
    }

    @Override
    protected TopicWillParameters readUnchecked(InputStream in) throws IOException {
        final String topicPath = EncodedDataCodec.readString(in);

        // Read after the path, mirroring write, so an incoming byte 0 becomes REMOVE_TOPICS.
        final Will will = WILL_CONVERTER.fromByte(EncodedDataCodec.readByte(in));
        return new TopicWillParameters(topicPath, will);
    }

}
