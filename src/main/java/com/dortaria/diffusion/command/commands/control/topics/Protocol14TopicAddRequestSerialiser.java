package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.topics.details.Protocol14TopicSpecificationSerialiser;

import net.jcip.annotations.Immutable;

/**
 * Topic add requests as protocol 14 writes them: the path, then the specification.
 */
@CommandSerialiser(spec = "protocol14-topic-add-request", valueType = TopicAddRequest.class)
@Immutable
public final class Protocol14TopicAddRequestSerialiser extends AbstractTopicAddRequestSerialiser {

    /**
     * @param topicSpecificationSerialiser the specification serialiser
     */
    public Protocol14TopicAddRequestSerialiser(Protocol14TopicSpecificationSerialiser topicSpecificationSerialiser) {
        super(topicSpecificationSerialiser);
    }
}
