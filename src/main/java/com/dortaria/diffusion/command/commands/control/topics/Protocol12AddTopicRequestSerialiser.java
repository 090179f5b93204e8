package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol12TopicDetailsSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for instances of {@link AddTopicRequest} for Protocol 12.
 *
 */
@CommandSerialiser(spec = "protocol12-add-topic-request", valueType = AddTopicRequest.class)
@Immutable
public final class Protocol12AddTopicRequestSerialiser extends AbstractAddTopicRequestSerialiser {

    /**
     * Constructor.
     *
     * @param topicDetailsSerialiser the serialiser for topic details
     * @param contentSerialiser the serialiser for content
     */
    public Protocol12AddTopicRequestSerialiser(
        final Protocol12TopicDetailsSerialiser topicDetailsSerialiser,
        final ContentSerialiser contentSerialiser) {

        // Protocol 12 differs only in the topic details serialiser passed up; field order and the
        // content flag come from the base class.
        super(topicDetailsSerialiser, contentSerialiser);
    }
}
