package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;

import net.jcip.annotations.Immutable;

/**
 * An immutable value for creating a topic on a stream.
 *
 */
@Immutable
public final class UpdateStreamAddTopicRequest {

    /**
     * Must be non-null, because equals and hashCode dereference it. The same holds for the
     * specification and the constraint.
     */
    private final String path;

    private final TopicSpecification topicSpecification;

    private final UpdateConstraint constraint;

    /**
     * Constructor.
     *
     * @param path The topic path
     * @param topicSpecification The topic specification
     * @param constraint The constraint
     */
    public UpdateStreamAddTopicRequest(
            String path,
            TopicSpecification topicSpecification,
            UpdateConstraint constraint) {
        // Stored as given, with no copying or checking.
        this.path = path;
        this.topicSpecification = topicSpecification;
        this.constraint = constraint;
    }

    /**
     * Returns the topic path.
     *
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the topic specification.
     *
     * @return the topic specification
     */
    public TopicSpecification getTopicSpecification() {
        return topicSpecification;
    }

    /**
     * Returns the constraint.
     *
     * @return the constraint
     */
    public UpdateConstraint getConstraint() {
        return constraint;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UpdateStreamAddTopicRequest other = (UpdateStreamAddTopicRequest) o;

        if (!path.equals(other.path)) {
            return false;
        }
        // Equality depends on TopicSpecification.equals, so two requests match only if their
        // specifications compare equal.
        if (!topicSpecification.equals(other.topicSpecification)) {
            return false;
        }
        if (!constraint.equals(other.constraint)) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Hash is built from the same three fields as equals, in the same order, using the usual
        // 31 multiplier.
        int result = path.hashCode();
        result = 31 * result + topicSpecification.hashCode();
        result = 31 * result + constraint.hashCode();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The label printed differs from the class name. Anything matching on this text must use
        // the printed form.
        return "StreamAddTopicRequest[" +
            "path='" + path + '\'' +
            ", topic specification=" + topicSpecification +
            ", constraint=" + constraint +
            ']';
    }
}
