package com.dortaria.diffusion.replication.topic.streams;

import net.jcip.annotations.Immutable;

/**
 * The command message to remove a topic by ID.
 *
 */
@Immutable
public final class TopicRemoved {

    /**
     * The ID is the whole value of this message: equality, hash code and the serialised form all
     * depend on it and nothing else.
     */
    private final int topicId;

    /**
     * Constructor.
     *
     * @param topicId the topic ID
     */
    public TopicRemoved(int topicId) {
        this.topicId = topicId;
    }

    /**
     * Get the topic ID.
     *
     * @return the ID
     */
    public int getTopicId() {
        return topicId;
    }

    @Override
    public int hashCode() {
        // Equal IDs give equal hash codes, so this stays consistent with equals.
        return topicId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopicRemoved)) {
            return false;
        }
        final TopicRemoved other = (TopicRemoved) obj;
        return this.topicId == other.topicId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + topicId;
    }

}
