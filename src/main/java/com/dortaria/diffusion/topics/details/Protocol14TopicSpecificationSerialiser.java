/*
 * Serialises topic specifications for protocol 14 by giving the shared base serialiser a converter
 * built from the TOPIC_TYPES_WITH_UNKNOWN_CODE table of type codes. The annotation names the spec
 * protocol14-topic-specification for TopicSpecification values.
 */
package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic specifications as protocol 14 writes them: the type code, then the properties.
 */
@CommandSerialiser(spec = "protocol14-topic-specification", valueType = TopicSpecification.class)
@Immutable
public final class Protocol14TopicSpecificationSerialiser extends AbstractTopicSpecificationSerialiser {

    /**
     * Constructor.
     */
    public Protocol14TopicSpecificationSerialiser() {
        // This table is the only difference from the protocol 12 serialiser, which uses
        // TOPIC_TYPES.
        super(TopicTypeCodes.TOPIC_TYPES_WITH_UNKNOWN_CODE.converter());
    }
}
