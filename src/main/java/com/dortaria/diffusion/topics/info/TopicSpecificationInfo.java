package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;

import net.jcip.annotations.Immutable;

/**
 * Represents a collection of values with which a topic's creation can be
 * specified.
 * <P>
 * The topic's path is specified independently.
 *
 */
@Immutable
public final class TopicSpecificationInfo {
    private final int topicId;
    private final String path;
    private final TopicSpecification specification;

    /**
     * Construct.
     *
     * @param topicId the topic's id
     * @param path the topic's path
     * @param specification the topic's specification
     */
    public TopicSpecificationInfo(
        int topicId,
        String path,
        TopicSpecification specification) {
        this.topicId = topicId;
        this.path = path;
        this.specification = specification;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getPath() {
        return path;
    }

    public TopicSpecification getSpecification() {
        return specification;
    }

    @Override
    public int hashCode() {
        // Path and specification are both dereferenced, so neither may be null once the value is
        // hashed or compared. For example, id 2 contributes 2 * 17 * 17 = 578.
        int result = topicId;
        result = 17 * result + path.hashCode();
        result = 17 * result + specification.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // instanceof also rejects null, so no separate null check is needed.
        if (!(obj instanceof TopicSpecificationInfo)) {
            return false;
        }

        TopicSpecificationInfo that = (TopicSpecificationInfo) obj;
        return topicId == that.topicId
            && path.equals(that.path)
            && specification.equals(that.specification);
    }

    @Override
    public String toString() {

        return String.format(
            "%s(%d, %s, %s)",
            getClass().getSimpleName(),
            topicId,
            path,
            specification);
    }
}
