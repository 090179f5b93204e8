package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;

import net.jcip.annotations.Immutable;

/**
 * Representation of a topic add request.
 *
 */
@Immutable
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class TopicAddRequest {
    /** The path of the topic. */
    private final String theTopicPath;
    /** The topic specification. */
    private final TopicSpecification theTopicSpecification;

    /**
     * Constructor.
     *
     * @param theTopicPath The path of the topic we want to add.
     * @param specification The specification the topic will have.
     */
    public TopicAddRequest(
            final String theTopicPath,
            final TopicSpecification specification) {
        // Neither argument is checked. hashCode and equals call methods on both fields, so a null
        // path or specification makes them throw.
        this.theTopicPath = theTopicPath;
        this.theTopicSpecification = specification;
    }

    /**
     * @return topic path.
     */
    public String getTopicPath() {
        return theTopicPath;
    }

    /**
     * @return topic specification.
     */
    public TopicSpecification getTopicSpecification() {
        return theTopicSpecification;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For example, a path hash p and a specification hash s give 31 * (31 + p) + s. Only the
        // two fields that equals compares are used.
        result = prime * result + theTopicPath.hashCode();
        result = prime * result + theTopicSpecification.hashCode();
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final TopicAddRequest other = (TopicAddRequest) o;

        // Specification equality is whatever TopicSpecification.equals defines. The path is
        // compared first and short-circuits the comparison.
        return theTopicPath.equals(other.theTopicPath)
                && theTopicSpecification.equals(other.theTopicSpecification);
    }

    @Override
    public String toString() {
        return "Topic Add : " + theTopicPath + " [" + theTopicSpecification + "]";
    }
}
