package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicType;

import net.jcip.annotations.Immutable;

/**
 * Universal topic details.
 */
@Immutable
public final class UniversalTopicDetailsImpl extends TopicDetailsImpl implements UniversalTopicDetails {
    /**
     * Constructor.
     *
     * @param type - the type of the topic
     * @param attributes - the initial attributes
     */
    public UniversalTopicDetailsImpl(TopicType type, TopicDetails.Attributes attributes) {
        // The type is passed through unchecked; TOPIC_TYPES is not consulted.
        super(type, attributes);
    }

    @Override
    protected TopicDetails.Attributes newAttributes(TopicDetails.Attributes attributes) {
        // Wraps the given attributes in this subtype so that copies keep the universal attribute
        // class.
        return new UniversalTopicDetailsImpl.Attributes(attributes);
    }

    /**
     * Universal topic details attributes.
     */
    @Immutable
    public static final class Attributes extends TopicDetailsAttributes implements UniversalTopicDetails.Attributes {
        /**
         * Private so that sharing existing attributes happens only through newAttributes.
         */
        private Attributes(TopicDetails.Attributes attributes) {
            super(attributes);
        }

        /**
         * Construct from unshared attributes.
         *
         * @param attributes - the un-shared attributes
         */
        public Attributes(TopicDetailsAttributes.BaseAttributes attributes) {
            // Public route for building from BaseAttributes that are not shared with another
            // instance.
            super(attributes);
        }
    }
}
