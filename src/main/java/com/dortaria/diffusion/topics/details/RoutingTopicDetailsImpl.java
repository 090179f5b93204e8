package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.RoutingTopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicType;

import net.jcip.annotations.Immutable;

/**
 * An implementation of {@link RoutingTopicDetails}.
 *
 */
@Immutable
public final class RoutingTopicDetailsImpl
extends TopicDetailsImpl implements RoutingTopicDetails {

    /**
     * Constructor.
     *
     * @param attributes - the attributes of the topic.
     */
    public RoutingTopicDetailsImpl(TopicDetails.Attributes attributes) {
        super(TopicType.ROUTING, attributes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TopicDetails.Attributes newAttributes(
            TopicDetails.Attributes attributes)
            throws IllegalStateException {
        // The attributes are wrapped in a copy, and the cast inside will fail unless the caller
        // passed RoutingTopicDetails.Attributes.
        return new RoutingTopicDetailsImpl.Attributes(attributes);
    }

    /**
     * Attributes implementation for {@link RoutingTopicDetailsImpl}.
     *
     */
    @Immutable
    public static final class Attributes extends TopicDetailsAttributes
            implements RoutingTopicDetails.Attributes {

        private final String theHandler;

        /**
         * Constructor called internally to explicitly wrap an instance
         * passed in by the user.
         *
         * @param attributes - must be a {@link RoutingTopicDetails.Attributes}.
         */
        private Attributes(TopicDetails.Attributes attributes) {
            super(attributes);
            // The cast throws ClassCastException if the wrapped attributes are not routing
            // attributes. The handler is not checked for null here, and equals and hashCode
            // accept a null handler.
            theHandler = ((RoutingTopicDetails.Attributes) attributes)
                    .getHandler();
        }

        /**
         * Constructor for use on server.
         *
         * @param attributes - the {@link BaseAttributes}.
         * @param handler - the handler name.
         */
        public Attributes(BaseAttributes attributes, String handler) {
            super(attributes);
            theHandler = handler;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String getHandler() {
            return theHandler;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object obj) {
            if (super.equals(obj)) {
                // The cast is safe because the superclass equals has already required the exact
                // same class.
                Attributes that = (Attributes) obj;
                return theHandler == null ? that.theHandler == null
                        : theHandler.equals(that.theHandler);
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
            // The superclass hash is combined with the handler hash using 9 as the multiplier.
            return super.hashCode() * 9
                    + (theHandler == null ? 0 : theHandler.hashCode());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void appendToString(StringBuilder buffer) {
            buffer.append(", Handler=").append(theHandler);
        }

    }

}
