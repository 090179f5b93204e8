/*
 * Binds the shared topic specification info encoding to the protocol 12 specification serialiser.
 * CommandSerialiser tags it with its spec name and the TopicSpecificationInfo value type.
 */
package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.Protocol12TopicSpecificationSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic info serialiser for protocol 12.
 */
@CommandSerialiser(spec = "protocol12-topic-specification-info", valueType = TopicSpecificationInfo.class)
@Immutable
public final class Protocol12TopicSpecificationInfoSerialiser extends AbstractTopicSpecificationInfoSerialiser {

    /**
     * Constructor.
     *
     * @param specificationSerialiser the topic specification serialiser
     */
    public Protocol12TopicSpecificationInfoSerialiser(Protocol12TopicSpecificationSerialiser specificationSerialiser) {
        // Id and path encoding come from the base class, so only the specification field follows
        // protocol 12.
        super(specificationSerialiser);
    }
}
