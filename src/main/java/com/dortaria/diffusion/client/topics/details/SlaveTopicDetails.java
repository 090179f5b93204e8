package com.dortaria.diffusion.client.topics.details;

/**
 * Details describing a Topic.
 *
 * @see #getAttributes()
 *
 * @deprecated
 */
@Deprecated
public interface SlaveTopicDetails extends TopicDetails {

    /**
     * Basic topic attributes.
     */
    public interface Attributes extends TopicDetails.Attributes {

        /**
         * Returns the master topic of a slave topic.
         *
         * @return Master name
         */
        String getMasterTopic();

    }
}
