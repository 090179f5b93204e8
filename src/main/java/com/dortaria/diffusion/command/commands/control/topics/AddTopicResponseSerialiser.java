/*
 * Supplies the protocol 13 numbering of add-failure reasons to the shared response serialiser. The
 * status byte layout, and the rule that a reason byte follows only a FAIL status, come from the
 * base class.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicAddFailReason;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

/**
 * Protocol 13 serialiser for instances of {@link AddTopicResponse}.
 */
@CommandSerialiser(spec = "protocol13-add-topic-response", valueType = AddTopicResponse.class)
public class AddTopicResponseSerialiser extends AbstractAddTopicResponseSerialiser {

    /**
     * Constructor.
     */
    public AddTopicResponseSerialiser() {
        // Each bimap links a reason and a byte in both directions, so the same table decodes what
        // it encodes. For example, EXISTS_MISMATCH is written as 2, and a 2 read back becomes
        // EXISTS_MISMATCH.
        super(new EnumConverter.Builder<TopicAddFailReason>(TopicAddFailReason.class)
            .bimap(1, TopicAddFailReason.EXISTS)
            .bimap(2,
                TopicAddFailReason.EXISTS_MISMATCH)
            .bimap(3, TopicAddFailReason.INVALID_NAME)
            .bimap(4, TopicAddFailReason.INVALID_DETAILS)
            .bimap(5, TopicAddFailReason.USER_CODE_ERROR)
            .bimap(7, TopicAddFailReason.PERMISSIONS_FAILURE)
            .bimap(8, TopicAddFailReason.INITIALISE_ERROR)
            .bimap(9, TopicAddFailReason.UNEXPECTED_ERROR)
            .bimap(10,
                TopicAddFailReason.CLUSTER_REPARTITION)
            .bimap(11, TopicAddFailReason.EXCEEDED_LICENSE_LIMIT)
            .bimap(12, TopicAddFailReason.INCOMPATIBLE_PARENT)
            .bimap(13, TopicAddFailReason.INCOMPATIBLE_MASTER)
            .bimap(14, TopicAddFailReason.EXISTS_INCOMPATIBLE)
            .build());
    }
}
