/*
 * Details for a topic whose type is unknown: the superclass receives the unknown topic type and
 * null attributes, and any request for new attributes returns null.
 */
package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicType;

import net.jcip.annotations.Immutable;

/**
 * Represents details of an unknown topic type and unknown properties.
 */
@Immutable
public final class UnknownTopicDetails extends TopicDetailsImpl {
    /**
     * Constructor.
     */
    public UnknownTopicDetails() {
        super(TopicType.UNKNOWN_TOPIC_TYPE, null);
    }

    @Override
    protected TopicDetails.Attributes newAttributes(TopicDetails.Attributes attributes) {
        // No attributes object is created for this type.
        return null;
    }
}
