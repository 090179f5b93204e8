package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicType;

import java.util.EnumSet;

/**
 * Universal topic details.
 */
public interface UniversalTopicDetails extends
    TopicDetails {
    /** Topic types that support the universal set of topic details attributes. */
    EnumSet<TopicType> TOPIC_TYPES = EnumSet.of(
        TopicType.BINARY,
        TopicType.DOUBLE,
        TopicType.INT64,
        TopicType.JSON,
        TopicType.STRING,
        TopicType.TIME_SERIES,
        TopicType.RECORD_V2,
        TopicType.UNKNOWN_TOPIC_TYPE);

    /**
     * Redeclared here so the type of these details is part of this interface.
     */
    @Override
    TopicType getType();

    /**
     * Universal topic details attributes.
     *
     */
    interface Attributes extends TopicDetails.Attributes {
        // No extended attributes
    }
}
