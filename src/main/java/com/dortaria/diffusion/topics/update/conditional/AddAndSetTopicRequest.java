/*
 * Holds one request that both creates a topic and sets its value: the topic path, the
 * specification to create it with, the value bytes and an update constraint. The constructor sets
 * all four fields once, and the getters only read them. The serialiser in this package writes them
 * out in a fixed order. Equality and hashing cover all four fields, so two requests built from
 * equal parts behave alike as map keys.
 */
package com.dortaria.diffusion.topics.update.conditional;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * A request object for add and set topic, optionally conditional.
 */
@Immutable
public final class AddAndSetTopicRequest {
    private final String path;
    private final TopicSpecification topicSpecification;
    private final IBytes value;
    private final UpdateConstraint constraint;

    /**
     * Constructor
     * 
     * @param path
     * @param topicSpecification
     * @param value
     * @param constraint
     */
    public AddAndSetTopicRequest(String path, TopicSpecification topicSpecification, IBytes value,
        UpdateConstraint constraint) {
        // Nothing here checks for null, yet equals, hashCode and the serialiser dereference every
        // field, so each argument must be non-null.
        this.path = path;
        this.topicSpecification = topicSpecification;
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
     * @return the topicSpecification
     */
    public TopicSpecification getTopicSpecification() {
        return topicSpecification;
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
        final AddAndSetTopicRequest request = (AddAndSetTopicRequest) o;
        // Fields are compared in the order path, specification, value, constraint, and the first
        // unequal field ends the check.
        return path.equals(request.path)
                && topicSpecification.equals(request.topicSpecification)
                && value.equals(request.value)
                && constraint.equals(request.constraint);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash. With field
        // hashes 1, 2, 3 and 4 the result goes 1, then 33, then 1026, then 31810.
        int result = path.hashCode();
        result = 31 * result + topicSpecification.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + constraint.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AddAndSetTopicRequest[path='" + path + "', topic specification=" + topicSpecification + ", value="
                + value + ", constraint=" + constraint + "]";
    }
}
