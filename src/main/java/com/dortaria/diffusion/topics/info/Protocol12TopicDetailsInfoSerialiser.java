/*
 * Binds the shared topic details info encoding to the protocol 12 details serialiser.
 * CommandSerialiser tags it with the spec name and TopicDetailsInfo value type.
 */
package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol12TopicDetailsSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic info serialiser for protocol 12.
 *
 */
@CommandSerialiser(spec = "protocol12-topic-details-info", valueType = TopicDetailsInfo.class)
@Immutable
public final class Protocol12TopicDetailsInfoSerialiser extends AbstractTopicDetailsInfoSerialiser {

    /**
     * Constructor.
     *
     * @param topicDetailsSerialiser the topic details serialiser
     */
    public Protocol12TopicDetailsInfoSerialiser(Protocol12TopicDetailsSerialiser topicDetailsSerialiser) {
        // Id and path encoding are inherited, so only the details field follows protocol 12.
        super(topicDetailsSerialiser);
    }
}
