/*
 * Binds the shared topic details info encoding to the protocol 14 details serialiser.
 * CommandSerialiser tags it with the spec name and TopicDetailsInfo value type.
 */
package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol14TopicDetailsSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic info serialiser for Protocol14 clients.
 *
 */
@CommandSerialiser(spec = "protocol14-topic-details-info", valueType = TopicDetailsInfo.class)
@Immutable
public final class Protocol14TopicDetailsInfoSerialiser extends AbstractTopicDetailsInfoSerialiser {

    /**
     * Constructor.
     *
     * @param topicDetailsSerialiser the topic details serialiser
     */
    public Protocol14TopicDetailsInfoSerialiser(Protocol14TopicDetailsSerialiser topicDetailsSerialiser) {
        // Id and path encoding are inherited, so only the details field follows protocol 14.
        super(topicDetailsSerialiser);
    }
}
