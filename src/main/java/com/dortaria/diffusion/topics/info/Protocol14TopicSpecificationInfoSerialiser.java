/*
 * Binds the shared topic specification info encoding to the protocol 14 specification serialiser.
 * CommandSerialiser tags it with its spec name and the TopicSpecificationInfo value type.
 */
package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.Protocol14TopicSpecificationSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic info serialiser for Protocol14 clients.
 */
@CommandSerialiser(spec = "protocol14-topic-specification-info", valueType = TopicSpecificationInfo.class)
@Immutable
public final class Protocol14TopicSpecificationInfoSerialiser extends AbstractTopicSpecificationInfoSerialiser {

    /**
     * Constructor.
     *
     * @param specificationSerialiser the topic specification serialiser
     */
    public Protocol14TopicSpecificationInfoSerialiser(Protocol14TopicSpecificationSerialiser specificationSerialiser) {
        // Id and path encoding come from the base class, so only the trailing specification field
        // follows protocol 14.
        super(specificationSerialiser);
    }
}
