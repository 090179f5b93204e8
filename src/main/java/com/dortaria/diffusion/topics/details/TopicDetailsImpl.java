package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.SlaveTopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicDetails;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.client.topics.details.TopicType;

import java.util.HashMap;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * An abstract implementation of {@link TopicDetails}.
 *
 */
public abstract class TopicDetailsImpl
        implements InternalTopicDetails {

    /**
     * Constant for "no details are available".
     */
    public static final InternalTopicDetails NONE = new None();

    private final TopicType theType;
    private final TopicDetails.Attributes theAttributes;
    private final TopicDetails.Level theLevel;
    private final TopicSpecification theTopicSpecification;

    /**
     * Constructor for creating details that are based on a topic with
     * {@code attributes}.
     *
     * @param type - the type of the topic.
     * @param attributes - the attributes of the topic.
     * @throws IllegalStateException if the details are incompatible with
     * the {@code type} (i.e. the implementation of {@link TopicDetails} passed
     * into this method was incorrect).
     */
    protected TopicDetailsImpl(
            TopicType type, TopicDetails.Attributes attributes)
                throws IllegalStateException {
        theType = type;
        // Null attributes give BASIC details with a type-only specification. Otherwise the details
        // are FULL.
        if (attributes == null) {
            theAttributes = null;
            theLevel = TopicDetails.Level.BASIC;
            theTopicSpecification = new TopicSpecificationImpl(theType);
        }
        else {
            // The subclass hook runs while this constructor is still executing, so it must not
            // rely on subclass fields.
            theAttributes = newAttributes(attributes);
            theLevel = TopicDetails.Level.FULL;

            // Convert properties to a map.
            Map<String, String> properties = new HashMap<>(attributes.getProperties());
            if (attributes.tidiesOnUnsubscribe()) {
                properties.put(TopicSpecification.TIDY_ON_UNSUBSCRIBE, "true");
            }

            if (type == TopicType.SLAVE) {
                // This casts the original attributes, not the wrapped copy, and it relies on
                // newAttributes having already rejected a null master topic.
                properties.put(TopicSpecification.SLAVE_MASTER_TOPIC, ((SlaveTopicDetails.Attributes)attributes).getMasterTopic());
            }

            theTopicSpecification = new TopicSpecificationImpl(type, properties);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final TopicSpecification getTopicSpecification() {
        return theTopicSpecification;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final TopicDetails.Level getLevel() {
        return theLevel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final TopicType getType() {
        return theType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final TopicDetails.Attributes getAttributes() {
        return theAttributes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        else if (obj == this) {
            return true;
        }
        else if (!getClass().equals(obj.getClass())) {
            return false;
        }
        final TopicDetailsImpl other = (TopicDetailsImpl) obj;
        return
                this.theType.equals(other.theType) &&
                this.theLevel.equals(other.theLevel) &&
                (this.theAttributes == null ||
                        this.theAttributes.equals(other.theAttributes));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        // Combined with multiplier 9. Attributes are included only when present, which matches
        // equals.
        int hash = theType.hashCode() * 9 + theLevel.hashCode();
        if (this.theAttributes != null) {
            return hash * 9 + theAttributes.hashCode();
        }
        else {
            return hash;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("Type=").append(theType);
        buffer.append(", Level=").append(theLevel);

        if (theAttributes != null) {
            buffer.append(", Attributes=[").append(theAttributes).append(']');
        }
        return buffer.toString();
    }

    /**
     * Factory method for creating a new set of attributes from a specified
     * set.
     *
     * @param attributes the attributes to wrap to create the new attributes.
     * @return the new set of attributes.
     * @throws IllegalStateException if the attributes do not match the type of
     * the topic.
     */
    protected abstract TopicDetails.Attributes newAttributes(
            TopicDetails.Attributes attributes) throws IllegalStateException;

    /**
     * Implementation of details for a topic that doesn't exist.
     *
     */
    @Immutable
    private static final class None implements InternalTopicDetails {

        /**
         * {@inheritDoc}
         */
        @Override
        public TopicDetails.Attributes getAttributes() {
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public TopicDetails.Level getLevel() {
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public TopicType getType() {
            return null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return "";
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public TopicSpecification getTopicSpecification() {
            return null;
        }
    }

}
