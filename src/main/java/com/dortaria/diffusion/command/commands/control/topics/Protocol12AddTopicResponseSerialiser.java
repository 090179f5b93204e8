/*
 * Builds the protocol 12 table between TopicAddFailReason values and their wire codes and passes
 * the finished converter to the AbstractAddTopicResponseSerialiser constructor; the class defines
 * no read or write methods of its own.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicAddFailReason;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

/**
 * Serialiser for a protocol 12 {@link AddTopicResponse}.
 */
@CommandSerialiser(spec = "protocol12-add-topic-response", valueType = AddTopicResponse.class)
public class Protocol12AddTopicResponseSerialiser
        extends AbstractAddTopicResponseSerialiser {
    /**
     * Constructor.
     */
    public Protocol12AddTopicResponseSerialiser() {
        // Nine bimap entries give codes 1 to 5 and 7 to 10 their own reason, including 10 for
        // CLUSTER_REPARTITION. The four map entries have no code of their own and reuse an
        // existing one: INCOMPATIBLE_PARENT, INCOMPATIBLE_MASTER and EXISTS_INCOMPATIBLE share 7
        // with PERMISSIONS_FAILURE, and EXCEEDED_LICENSE_LIMIT shares 9 with UNEXPECTED_ERROR.
        super(
                new EnumConverter.Builder<>(TopicAddFailReason.class)
                        .bimap(1, TopicAddFailReason.EXISTS)
                        .bimap(2, TopicAddFailReason.EXISTS_MISMATCH)
                        .bimap(3, TopicAddFailReason.INVALID_NAME)
                        .bimap(4, TopicAddFailReason.INVALID_DETAILS)
                        .bimap(5, TopicAddFailReason.USER_CODE_ERROR)
                        .bimap(7, TopicAddFailReason.PERMISSIONS_FAILURE)
                        .bimap(8, TopicAddFailReason.INITIALISE_ERROR)
                        .bimap(9, TopicAddFailReason.UNEXPECTED_ERROR)
                        .bimap(10, TopicAddFailReason.CLUSTER_REPARTITION)
                        .map(TopicAddFailReason.EXCEEDED_LICENSE_LIMIT, 9)
                        .map(TopicAddFailReason.INCOMPATIBLE_PARENT, 7)
                        .map(TopicAddFailReason.INCOMPATIBLE_MASTER, 7)
                        .map(TopicAddFailReason.EXISTS_INCOMPATIBLE, 7)
                        .build());
    }
}
