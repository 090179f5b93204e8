/*
 * Binds the add-topic request serialiser to the protocol 5 spec name by supplying the protocol 5
 * topic details serialiser; the class defines no read or write methods, inheriting them from
 * AbstractAddTopicRequestSerialiser.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.topics.details.serialisers.Protocol5TopicDetailsSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser.
 *
 */
@CommandSerialiser(spec = "protocol5-add-topic-request", valueType = AddTopicRequest.class)
@Immutable
public final class Protocol5AddTopicRequestSerialiser extends AbstractAddTopicRequestSerialiser {

    /**
     * Constructor.
     *
     * @param topicDetailsSerialiser
     *            <code>TopicSpecification</code> serialiser.
     * @param contentSerialiser
     *            <code>Content</code> serialiser.
     */
    public Protocol5AddTopicRequestSerialiser(
        final Protocol5TopicDetailsSerialiser topicDetailsSerialiser,
        final ContentSerialiser contentSerialiser) {
        // Apart from the spec name, only the details serialiser type separates this class from the
        // protocol 14 variant, which passes a Protocol14TopicDetailsSerialiser to the same
        // constructor.
        super(topicDetailsSerialiser, contentSerialiser);
    }
}
