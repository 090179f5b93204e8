package com.dortaria.diffusion.control.registration;

import net.jcip.annotations.Immutable;

/**
 * The "Will" for a topic registration.
 *
 */
@Immutable
public final class TopicWillParameters {

    /**
     * The type of will.
     */
    public enum Will {
        /** Remove topics in the path */
        REMOVE_TOPICS
    }

    /**
     * Both fields must be non-null, because hashCode and equals dereference them without checks.
     */
    private final String topicPath;
    private final Will will;

    /**
     * Constructs a new will parameters.
     * @param topicPath Name of topic
     * @param will Type of will
     */
    public TopicWillParameters(String topicPath, Will will) {
        this.topicPath = topicPath;
        this.will = will;
    }

    @Override
    public int hashCode() {
        // Weights the will by 31 so the same path with a different will hashes differently.
        return topicPath.hashCode() + (will.hashCode() * 31);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // No need to check obj cast, the class check above does that
        TopicWillParameters other = (TopicWillParameters) obj;
        // Compares the enum first as a cheap test before the string comparison.
        return
            will.equals(other.will) &&
            topicPath.equals(other.topicPath);
    }

    @Override
    public String toString() {
        return String.format(
            "%s for %s",
            will,
            topicPath);
    }

    /**
     * @return Topic path
     */
    public String getTopicPath() {
        return topicPath;
    }

    /**
     * @return The will to execute
     */
    public Will getWill() {
        return will;
    }

}
