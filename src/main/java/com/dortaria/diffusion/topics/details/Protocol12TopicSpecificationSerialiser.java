/*
 * Serialises topic specifications for protocol 12 by giving the shared base serialiser a converter
 * built from the TOPIC_TYPES table of type codes. The annotation names the spec
 * protocol12-topic-specification for TopicSpecification values.
 */
package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic specifications as protocol 12 writes them: the type code, then the properties.
 */
@CommandSerialiser(spec = "protocol12-topic-specification", valueType = TopicSpecification.class)
@Immutable
public final class Protocol12TopicSpecificationSerialiser extends AbstractTopicSpecificationSerialiser {

    /**
     * Constructor.
     */
    public Protocol12TopicSpecificationSerialiser() {
        // This table is the only difference from the protocol 14 serialiser, which uses
        // TOPIC_TYPES_WITH_UNKNOWN_CODE.
        super(TopicTypeCodes.TOPIC_TYPES.converter());
    }
}
