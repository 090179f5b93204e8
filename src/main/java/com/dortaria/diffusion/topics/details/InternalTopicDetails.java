package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;

/**
 * Extensions to {@link TopicDetails} that are used internally in the client.
 *
 */
public interface InternalTopicDetails extends TopicDetails {

    /**
     * Return the topic specification for the supplied topic details.
     *
     * @return - the specification.
     */
    TopicSpecification getTopicSpecification();

}
