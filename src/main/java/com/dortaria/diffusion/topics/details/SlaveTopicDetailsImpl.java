package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.SlaveTopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicType;

import net.jcip.annotations.Immutable;

/**
 * An implementation of {@link SlaveTopicDetails}.
 *
 */
@Immutable
public final class SlaveTopicDetailsImpl
extends TopicDetailsImpl implements SlaveTopicDetails {

    /**
     * Constructor.
     *
     * @param attributes - the attributes of the topic.
     */
    public SlaveTopicDetailsImpl(TopicDetails.Attributes attributes)
            throws IllegalStateException {
        super(TopicType.SLAVE, attributes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TopicDetails.Attributes newAttributes(
            TopicDetails.Attributes attributes)
            throws IllegalStateException {
        // The wrapping constructor rejects a null master topic with IllegalStateException.
        return new SlaveTopicDetailsImpl.Attributes(attributes);
    }

    /**
     * Attributes implementation for {@link SlaveTopicDetailsImpl}.
     *
     */
    @Immutable
    public static final class Attributes extends TopicDetailsAttributes
            implements SlaveTopicDetails.Attributes {

        private final String theMasterTopic;

        /**
         * Constructor called internally to explicitly wrap an instance
         * passed in by the user.
         *
         * @param attributes - assumes this is a {@link SlaveTopicDetails.Attributes}.
         */
        private Attributes(TopicDetails.Attributes attributes)
                throws IllegalStateException {
            super(attributes);
            // A ClassCastException results if these are not SlaveTopicDetails.Attributes.
            theMasterTopic =
                    ((SlaveTopicDetails.Attributes) attributes).getMasterTopic();
            // A null master topic is rejected only on this path. The server constructor accepts
            // whatever it is given.
            if (theMasterTopic == null) {
                throw new IllegalStateException(
                        "Master topic must be supplied for a Slave Topic");
            }
        }

        /**
         * Constructor for use on server.
         *
         * @param attributes - the {@link BaseAttributes}.
         * @param masterTopic - the master topic.
         */
        public Attributes(BaseAttributes attributes, String masterTopic) {
            super(attributes);
            theMasterTopic = masterTopic;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getMasterTopic() {
            return theMasterTopic;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object obj) {
            if (super.equals(obj)) {
                // The cast is safe because the superclass equals demands an identical runtime
                // class.
                Attributes that = (Attributes) obj;
                return theMasterTopic.equals(that.theMasterTopic);
            }
            else {
                return false;
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            return super.hashCode() * 9 + theMasterTopic.hashCode();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void appendToString(StringBuilder buffer) {
            buffer.append(", Master Topic=").append(theMasterTopic);
        }
    }

}
