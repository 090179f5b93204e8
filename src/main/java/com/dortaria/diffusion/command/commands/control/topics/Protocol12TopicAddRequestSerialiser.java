package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.Protocol12TopicSpecificationSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic add requests as protocol 12 writes them: the path, then the specification.
 */
@CommandSerialiser(spec = "protocol12-topic-add-request", valueType = TopicAddRequest.class)
@Immutable
public final class Protocol12TopicAddRequestSerialiser extends AbstractTopicAddRequestSerialiser {

    /**
     * @param topicSpecificationSerialiser the specification serialiser
     */
    public Protocol12TopicAddRequestSerialiser(Protocol12TopicSpecificationSerialiser topicSpecificationSerialiser) {
        super(topicSpecificationSerialiser);
    }
}
