package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * An immutable value for creating and setting topics.
 *
 */
@Immutable
public final class CreateUpdateStreamAndSetRequest {

    /**
     * Must be non-null, because equals, hashCode and the serialiser dereference it without checks.
     * The same applies to every field here.
     */
    private final String path;

    private final TopicType topicType;

    private final UpdateConstraint constraint;

    private final IBytes value;

    /**
     * Constructor.
     *
     * @param path The topic path
     * @param topicType The type of topic to create
     * @param value The value to set
     * @param constraint The constraint to use when updating the topic
     */
    public CreateUpdateStreamAndSetRequest(
            String path,
            TopicType topicType,
            IBytes value,
            UpdateConstraint constraint) {
        // Fields are stored as given, with no copy or validation, so the caller must not pass
        // nulls.
        this.path = path;
        this.topicType = topicType;
        this.constraint = constraint;
        this.value = value;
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
     * Returns the update to use.
     *
     * @return the update
     */
    public IBytes getValue() {
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match keeps equals symmetric, although the final class means a subclass
        // cannot occur.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CreateUpdateStreamAndSetRequest other = (CreateUpdateStreamAndSetRequest) o;

        if (!path.equals(other.path)) {
            return false;
        }
        // Topic types are enum constants, so reference comparison is enough.
        if (topicType != other.topicType) {
            return false;
        }
        if (!constraint.equals(other.constraint)) {
            return false;
        }
        if (!value.equals(other.value)) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the same four fields that equals compares, so equal
        // requests hash equally.
        int result = path.hashCode();
        result = 31 * result + topicType.hashCode();
        result = 31 * result + constraint.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "CreateUpdateStreamAndSetRequest[" +
            "path='" + path + '\'' +
            ", topicType=" + topicType +
            ", value=" + value +
            ", constraint=" + constraint +
            ']';
    }
}
