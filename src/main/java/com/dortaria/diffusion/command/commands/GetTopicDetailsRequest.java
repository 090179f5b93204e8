/*
 * Immutable request naming a topic path and a detail level, compared by both values and encoded by
 * GetTopicDetailsRequestSerialiser.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.topics.details.TopicDetails;

import net.jcip.annotations.Immutable;

/**
 * Request to get {@link TopicDetails} from server.
 *
 */
@Immutable
public final class GetTopicDetailsRequest {

    /**
     * Both fields must be non-null, because hashCode and equals dereference them.
     */
    private final String theTopicPath;
    private final TopicDetails.Level theLevel;

    /**
     * Constructor.
     *
     * @param topicPath
     * @param level
     */
    public GetTopicDetailsRequest(String topicPath, TopicDetails.Level level) {
        theTopicPath = topicPath;
        theLevel = level;
    }

    /**
     * @return the topicPath
     */
    public String getTopicPath() {
        return theTopicPath;
    }

    /**
     * @return the level
     */
    public TopicDetails.Level getLevel() {
        return theLevel;
    }

    @Override
    public int hashCode() {
        // Both path and level feed the hash, so requests that are equal under equals always hash
        // alike.
        return ((527 + theTopicPath.hashCode()) * 31) + theLevel.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetTopicDetailsRequest other = (GetTopicDetailsRequest) obj;
        // Requests are equal only when both the path text and the level match.
        return theTopicPath.equals(other.theTopicPath) && theLevel.equals(other.theLevel);
    }

    @Override
    public String toString() {
        // Gives only the class name, without the path or level.
        return this.getClass().getSimpleName();
    }

}
