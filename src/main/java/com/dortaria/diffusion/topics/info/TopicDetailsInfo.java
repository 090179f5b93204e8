package com.dortaria.diffusion.topics.info;

import com.dortaria.diffusion.topics.details.InternalTopicDetails;

import net.jcip.annotations.Immutable;

/**
 * A value type for topic details information.
 *
 */
@Immutable
public final class TopicDetailsInfo {

    private final int theTopicId;
    private final String theTopicPath;
    private final InternalTopicDetails theTopicDetails;

    /**
     * Construct.
     *
     * @param topicId the topic's id
     * @param path the topic's path
     * @param details the topic's details
     */
    public TopicDetailsInfo(
        int topicId,
        String path,
        InternalTopicDetails details) {

        this.theTopicId = topicId;
        this.theTopicPath = path;
        this.theTopicDetails = details;
    }

    /**
     * Returns the topic's id.
     *
     * @return the topic's id
     */
    public int getTopicId() {
        return theTopicId;
    }

    /**
     * Returns the topic's path.
     *
     * @return the topic's path
     */
    public String getPath() {
        return theTopicPath;
    }

    /**
     * Returns the topic's details.
     *
     * @return the topic's details
     */
    public InternalTopicDetails getDetails() {
        return theTopicDetails;
    }

    @Override
    public int hashCode() {
        // Path and details must be non-null, because hashCode and equals dereference both. For
        // example, id 3 seeds 120 before path and details are mixed in.
        int result = 117 + theTopicId;
        result = result * 9 + theTopicPath.hashCode();
        result = result * 9 + theTopicDetails.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        // The class is final, so an exact class match behaves like instanceof here. The null check
        // above must stay before getClass is called on obj.
        if (!getClass().equals(obj.getClass())) {
            return false;
        }

        TopicDetailsInfo that = (TopicDetailsInfo) obj;
        return theTopicId == that.theTopicId
            && this.theTopicPath.equals(that.theTopicPath)
            && this.theTopicDetails.equals(that.theTopicDetails);
    }

    @Override
    public String toString() {
        return String.format(
            "ID: %s, Path: %s, Details: %s",
            theTopicId,
            theTopicPath,
            theTopicDetails);
    }
}
