/*
 * Binds the shared topic details info encoding to the protocol 5 details serialiser.
 * CommandSerialiser tags it with the spec name and TopicDetailsInfo value type.
 */
package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol5TopicDetailsSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic info serialiser for protocol 5.
 *
 */
@CommandSerialiser(spec = "protocol5-topic-details-info", valueType = TopicDetailsInfo.class)
@Immutable
public final class Protocol5TopicDetailsInfoSerialiser extends AbstractTopicDetailsInfoSerialiser {

    /**
     * Constructor.
     *
     * @param topicDetailsSerialiser the topic details serialiser
     */
    public Protocol5TopicDetailsInfoSerialiser(Protocol5TopicDetailsSerialiser topicDetailsSerialiser) {
        // Id and path encoding are inherited, so only the details field follows protocol 5.
        super(topicDetailsSerialiser);
    }
}
