/*
 * Immutable request carrying a single detail level for the session, compared by that level and
 * encoded by SetTopicDetailsLevelRequestSerialiser.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.topics.details.TopicDetails;

import net.jcip.annotations.Immutable;

/**
 * Sets the topic detail level for the current session.
 */
@Immutable
public final class SetTopicDetailsLevelRequest {

    /**
     * Must be non-null, because hashCode dereferences it.
     */
    private final TopicDetails.Level theLevel;

    /**
     * Constructor.
     *
     * @param level
     */
    public SetTopicDetailsLevelRequest(TopicDetails.Level level) {
        theLevel = level;
    }

    /**
     * @return the level
     */
    public TopicDetails.Level getLevel() {
        return theLevel;
    }

    @Override
    public int hashCode() {
        // Equal requests share a level and so share a hash.
        return theLevel.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetTopicDetailsLevelRequest other = (SetTopicDetailsLevelRequest) obj;
        // Reference comparison is enough for enum constants.
        return theLevel == other.theLevel;
    }

    @Override
    public String toString() {
        // Gives only the class name, without the level.
        return this.getClass().getSimpleName();
    }

}
