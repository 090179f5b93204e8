package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicType;

import net.jcip.annotations.Immutable;

/**
 * An immutable value for creating a value update stream on a topic.
 *
 */
@Immutable
public final class CreateUpdateStreamRequest {

    /**
     * Must be non-null, because equals and hashCode call methods on it. The same applies to the
     * other fields.
     */
    private final String path;

    private final TopicType topicType;

    private final UpdateConstraint constraint;

    /**
     * Constructor.
     *
     * @param path The topic path
     * @param topicType The type of topic
     * @param constraint The constraint to use when updating the topic
     */
    public CreateUpdateStreamRequest(
            String path,
            TopicType topicType,
            UpdateConstraint constraint) {
        // Values are stored as given, with no null checks.
        this.path = path;
        this.topicType = topicType;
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
     * Returns the topic type.
     *
     * @return the topic type
     */
    public TopicType getTopicType() {
        return topicType;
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

        CreateUpdateStreamRequest other = (CreateUpdateStreamRequest) o;

        if (!path.equals(other.path)) {
            return false;
        }
        // Enum constants, so identity comparison is sufficient.
        if (topicType != other.topicType) {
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
        // Combines exactly the fields that equals compares, so equal requests give equal hashes.
        int result = path.hashCode();
        result = 31 * result + topicType.hashCode();
        result = 31 * result + constraint.hashCode();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "CreateUpdateStreamRequest[" +
            "path='" + path + '\'' +
            ", topicType=" + topicType +
            ", constraint=" + constraint +
            ']';
    }
}
