/*
 * Holds one request that sets a topic's value: the topic path, a topic type, the value bytes and
 * an update constraint. All four fields are fixed at construction and read through getters, which
 * the set-topic serialiser in this package uses to write them. Equality and hashing cover all four
 * fields.
 */
package com.dortaria.diffusion.topics.update.conditional;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * A request object for set topic, optionally conditional.
 */
@Immutable
public final class SetTopicRequest {
    private final String path;
    private final TopicType topicType;
    private final IBytes value;
    private final UpdateConstraint constraint;

    /**
     * Constructor
     * 
     * @param path
     * @param topicType
     * @param value
     * @param constraint
     */
    public SetTopicRequest(String path, TopicType topicType, IBytes value,
        UpdateConstraint constraint) {
        // Fields are stored as given with no null checks. Because hashCode dereferences all four
        // fields, and equals dereferences path, value and constraint, each must be non-null.
        this.path = path;
        this.topicType = topicType;
        this.value = value;
        this.constraint = constraint;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return the topicType
     */
    public TopicType getTopicType() {
        return topicType;
    }

    /**
     * @return the value
     */
    public IBytes getValue() {
        return value;
    }

    /**
     * @return the conditional update constraint
     */
    public UpdateConstraint getConstraint() {
        return constraint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final SetTopicRequest request = (SetTopicRequest) o;
        // The topic type is compared by reference with ==, so two requests are equal only when
        // they hold the same TopicType instance. The other fields use equals.
        return path.equals(request.path)
                && topicType == request.topicType
                && value.equals(request.value)
                && constraint.equals(request.constraint);
    }

    @Override
    public int hashCode() {
        // This uses the same 31-based accumulation as the add-and-set request, so field hashes 1,
        // 2, 3 and 4 give 31810.
        int result = path.hashCode();
        result = 31 * result + topicType.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + constraint.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SetTopicRequest[path='" + path + "', topicType=" + topicType + ", value="
                + value + ", constraint=" + constraint + "]";
    }
}
