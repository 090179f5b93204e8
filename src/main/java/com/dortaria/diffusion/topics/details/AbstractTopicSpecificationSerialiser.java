/*
 * Base for serialisers that encode a topic specification as one type code byte followed by its
 * properties as a string map. The enum converter supplied by a subclass decides which byte stands
 * for each topic type. Write and read are final, so a subclass can change only that mapping.
 */
package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Base class for {@link TopicSpecification} serialisers.
 *
 */
@Immutable
abstract class AbstractTopicSpecificationSerialiser
        extends AbstractSerialiser<TopicSpecification> {

    private final EnumConverter<TopicType> typeConverter;

    /**
     * Constructor.
     *
     * @param typeConverter - the {@link TopicType} conversions to use.
     */
    AbstractTopicSpecificationSerialiser(
            EnumConverter<TopicType> typeConverter) {
        this.typeConverter = typeConverter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void write(OutputStream out, TopicSpecification instance)
            throws IOException {
        EncodedDataCodec.writeByte(out, typeConverter.toByte(instance.getType()));
        writeStringMap(out, instance.getProperties());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final TopicSpecificationImpl readUnchecked(InputStream in)
            throws IOException {
        // The type code is read first because write puts it before the properties.
        byte typeCode = EncodedDataCodec.readByte(in);
        Map<String, String> properties = readStringMap(in);

        // An unrecognised code does not fail the read. It becomes UNKNOWN_TOPIC_TYPE, and the
        // properties, which have already been read from the stream, are kept.
        TopicType type = typeConverter.fromByteOrNull(typeCode);
        if (type == null) {
            type = TopicType.UNKNOWN_TOPIC_TYPE;
        }
        return new TopicSpecificationImpl(type, properties);
    }

}
