package com.dortaria.diffusion.client.topics.details;

import java.util.Map;

/**
 * Details describing the characteristics of a Topic.
 *
 * @see #getAttributes()
 *
 * @deprecated
 */
@Deprecated
public interface TopicDetails {

    /**
     * Returns the type of topic.
     * @return Topic Type
     */
    TopicType getType();

    /**
     * Returns the level of topic attributes supported by the
     * current type.
     *
     * @return Level
     */
    Level getLevel();

    /**
     * Returns the topic details attributes.
     *
     * @return Attributes
     */
    Attributes getAttributes();

    /**
     * Denotes support levels for a topic type.
     *
     * @see TopicDetails#getLevel()
     */
    enum Level {
        /**
         * Basic level of details.
         */
        BASIC,

        /**
         * Schema level of details.
         *
         * @deprecated
         */
        @Deprecated
        SCHEMA,

        /**
         * Full level of details.
         */
        FULL
    }

    /**
     * Basic topic attributes.
     */
    public interface Attributes {

        /**
         * Returns the topic reference.
         *
         * @return Reference
         */
        String getReference();

        /**
         * Returns {@code true} if the topic tidies on unsubscribe.
         *
         * @return I.e. tidy on unsubscribe
         */
        boolean tidiesOnUnsubscribe();

        /**
         * Returns the map of all properties set on the topic.
         *
         * @return Properties
         */
        Map<String, String> getProperties();

    }

}
