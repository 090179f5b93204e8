package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.topics.details.Protocol12TopicSpecificationSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for a protocol 12 {@link TopicNotificationEvent}.
 */
@CommandSerialiser(spec = "protocol12-topic-notification-event",
        valueType = TopicNotificationEvent.class)
@Immutable
public final class Protocol12TopicNotificationEventSerialiser
        extends AbstractTopicNotificationEventSerialiser {

    /**
     * Create new serialiser.
     *
     * @param conversationIdSerialiser
     *            used to serialise {@link ConversationId}'s.
     * @param topicSpecificationSerialiser
     *            used to serialise {@link TopicSpecification}'s.
     */
    public Protocol12TopicNotificationEventSerialiser(
            final ConversationIdSerialiser conversationIdSerialiser,
            final Protocol12TopicSpecificationSerialiser topicSpecificationSerialiser) {
        // All reading and writing is inherited. This class differs from the protocol 14 variant
        // only in the parameter type, which fixes the topic specification format to protocol 12.
        // The wrong specification serialiser cannot be passed in.
        super(conversationIdSerialiser, topicSpecificationSerialiser);
    }

}
