package com.dortaria.diffusion.topics.details;

import com.dortaria.diffusion.client.topics.details.TopicDetails;

import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Abstract Attributes implementation for all {@link TopicDetails} classes.
 *
 */
@Immutable
public abstract class TopicDetailsAttributes
        implements TopicDetails.Attributes {

    private final BaseAttributes theBaseAttributes;

    /**
     * Creates a new instance.
     *
     * @param attributes - {@link TopicDetails.Attributes}.
     */
    TopicDetailsAttributes(TopicDetails.Attributes attributes) {
        // Properties are converted through TopicProperties.createFrom, so later changes to the
        // caller's attributes are not shared through this object.
        theBaseAttributes = new BaseAttributes(
                attributes.tidiesOnUnsubscribe(),
                attributes.getReference(),
                TopicProperties.createFrom(attributes.getProperties()));
    }

    /**
     * Protected constructor used internally by implementations.
     *
     * @param baseAttributes - the {@link BaseAttributes}.
     */
    protected TopicDetailsAttributes(BaseAttributes baseAttributes) {
        theBaseAttributes = baseAttributes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getReference() {
        return theBaseAttributes.getReference();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean tidiesOnUnsubscribe() {
        return theBaseAttributes.tidiesOnUnsubscribe();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Map<String, String> getProperties() {
        // A string-map view is produced from TopicProperties on each call.
        return theBaseAttributes.getProperties().asStringMap();
    }

    /**
     * Return the {@link TopicProperties} instance.
     *
     * @return - the property map.
     */
    public final TopicProperties getTopicProperties() {
        return theBaseAttributes.getProperties();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Exact class matching means routing and slave attributes are never equal even when their
        // base fields match.
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        TopicDetailsAttributes that = (TopicDetailsAttributes) obj;
        return this.theBaseAttributes.equals(that.theBaseAttributes);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return theBaseAttributes.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        StringBuilder buffer =
                new StringBuilder(theBaseAttributes.toString());
        appendToString(buffer);
        return buffer.toString();
    }

    /**
     * Append additional attributes to the buffer. Subclasses will override
     * this if necessary.
     *
     * @param buffer - the buffer to append to.
     */
    protected void appendToString(StringBuilder buffer) {
        // Default implementation does nothing.
    }

    /**
     * Base class for all {@link TopicDetails.Attributes} classes.
     *
     */
    @Immutable
    public static class BaseAttributes {

        private final boolean thisTidiesOnUnsubscribe;
        private final String theReference;
        private final TopicProperties theProperties;

        /**
         * Creates a new instance.
         *
         * @param tidiesOnUnsubscribe - value for
         * {@link TopicDetails.Attributes#tidiesOnUnsubscribe()}.
         * @param reference - value for
         * {@link TopicDetails.Attributes#getReference()}.
         * @param properties - value for
         * {@link TopicDetails.Attributes#getProperties()}.
         */
        public BaseAttributes(
                boolean tidiesOnUnsubscribe, String reference,
                TopicProperties properties) {
            thisTidiesOnUnsubscribe = tidiesOnUnsubscribe;
            theReference = reference;
            theProperties = properties;
        }

        /**
         * Creates a new instance with default values for all attributes.
         */
        public BaseAttributes() {
            // The defaults are tidy off, an empty reference and no properties.
            this(false, "", TopicProperties.NONE);
        }

        /**
         * Returns whether the topic tidies on unsubscribe.
         */
        public boolean tidiesOnUnsubscribe() {
            return thisTidiesOnUnsubscribe;
        }

        /**
         * Returns the topic reference.
         */
        public String getReference() {
            return theReference;
        }

        /**
         * Returns the topic properties.
         */
        public TopicProperties getProperties() {
            return theProperties;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean equals(Object obj) {
            // Reference and properties are dereferenced without null checks, so both must be
            // non-null for equals and hashCode to work.
            if (obj == null || !(getClass().equals(obj.getClass()))) {
                return false;
            }
            BaseAttributes that = (BaseAttributes) obj;
            return
                    this.thisTidiesOnUnsubscribe ==
                            that.thisTidiesOnUnsubscribe &&
                    this.theReference.equals(that.theReference) &&
                    this.theProperties.equals(that.theProperties);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int hashCode() {
            // Standard 31-multiplier hash over the same three fields that equals compares.
            int result = 1;
            result = 31 * result +
                    (thisTidiesOnUnsubscribe ? 1 : 0);
            result = 31 * result + theReference.hashCode();
            return 31 * result + theProperties.hashCode();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            StringBuilder buffer = new StringBuilder(100);
            buffer.append("TidyOnUnsubscribe=").append(thisTidiesOnUnsubscribe);
            buffer.append(", Reference=").append(theReference);
            buffer.append(", Properties=[").append(theProperties).append(']');
            return buffer.toString();
        }

    }

}
