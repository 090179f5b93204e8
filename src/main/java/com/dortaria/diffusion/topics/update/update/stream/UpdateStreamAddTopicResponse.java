package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.client.features.TopicCreationResult;

import net.jcip.annotations.Immutable;

/**
 * Response to create a topic on a stream.
 *
 */
@Immutable
public final class UpdateStreamAddTopicResponse {

    /**
     * Must be non-null, because hashCode calls it directly. The stream id must also be non-null
     * for equals and hashCode.
     */
    private final TopicCreationResult creationResult;

    private final UpdateStreamId streamId;

    /**
     * Constructor.
     *
     * @param creationResult The creation result
     * @param streamId The stream id
     */
    public UpdateStreamAddTopicResponse(TopicCreationResult creationResult, UpdateStreamId streamId) {
        this.creationResult = creationResult;
        this.streamId = streamId;
    }

    /**
     * Returns the creation result.
     *
     * @return the creation result
     */
    public TopicCreationResult getCreationResult() {
        return creationResult;
    }

    /**
     * Returns the id of the update stream.
     *
     * @return the stream id
     */
    public UpdateStreamId getStreamId() {
        return streamId;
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

        UpdateStreamAddTopicResponse that = (UpdateStreamAddTopicResponse) o;

        // TopicCreationResult values are compared by identity, as enum constants.
        if (creationResult != that.creationResult) {
            return false;
        }
        if (!streamId.equals(that.streamId)) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal responses hash the same.
        int result = creationResult.hashCode();
        result = 31 * result + streamId.hashCode();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "[" + creationResult + ", " + streamId + "]";
    }
}
