package com.dortaria.diffusion.client.topics.details;

/**
 * Details describing a Topic.
 *
 * @see #getAttributes()
 *
 * @deprecated
 */
@Deprecated
public interface RoutingTopicDetails extends TopicDetails {

    /**
     * Basic topic attributes.
     */
    public interface Attributes extends TopicDetails.Attributes {

        /**
         * Returns the name of the router handler.
         *
         * @return Handler
         */
        String getHandler();

    }
}
