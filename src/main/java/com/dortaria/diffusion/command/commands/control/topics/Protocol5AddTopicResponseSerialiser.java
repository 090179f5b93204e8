/*
 * Builds the protocol 5 table between TopicAddFailReason values and wire codes and passes the
 * finished converter to the AbstractAddTopicResponseSerialiser constructor; it differs from the
 * protocol 12 table in how reasons without a code of their own are written.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicAddFailReason;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;

/**
 * Serialiser for a protocol 5 {@link AddTopicResponse}.
 */
@CommandSerialiser(spec = "protocol5-add-topic-response", valueType = AddTopicResponse.class)
public class Protocol5AddTopicResponseSerialiser
        extends AbstractAddTopicResponseSerialiser {
    /**
     * Constructor.
     */
    public Protocol5AddTopicResponseSerialiser() {
        // Eight bimap entries cover codes 1 to 5 and 7 to 9. Each of the five map entries,
        // CLUSTER_REPARTITION included, reuses 9, the code of UNEXPECTED_ERROR, whereas protocol
        // 12 gives CLUSTER_REPARTITION its own 10 and the incompatibility reasons 7.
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
                        .map(TopicAddFailReason.CLUSTER_REPARTITION, 9)
                        .map(TopicAddFailReason.EXCEEDED_LICENSE_LIMIT, 9)
                        .map(TopicAddFailReason.INCOMPATIBLE_PARENT, 9)
                        .map(TopicAddFailReason.INCOMPATIBLE_MASTER, 9)
                        .map(TopicAddFailReason.EXISTS_INCOMPATIBLE, 9)
                        .build());
    }
}
