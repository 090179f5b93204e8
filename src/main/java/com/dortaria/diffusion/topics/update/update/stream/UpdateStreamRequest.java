package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * An immutable request to update a topic on a stream.
 *
 */
@Immutable
public final class UpdateStreamRequest {

    /**
     * Must be non-null, because equals and hashCode call methods on it. The same applies to the
     * update.
     */
    private final UpdateStreamId streamId;

    private final IBytes update;

    /**
     * Constructor.
     *
     * @param streamId The id of the update stream to set
     * @param update The update to set
     */
    public UpdateStreamRequest(
            UpdateStreamId streamId,
            IBytes update) {
        // The update bytes are held as given, with no copy.
        this.streamId = streamId;
        this.update = update;
    }

    /**
     * Returns the id of the stream.
     *
     * @return the stream id
     */
    public UpdateStreamId getStreamId() {
        return streamId;
    }

    /**
     * Returns the update to set.
     *
     * @return the update
     */
    public IBytes getUpdate() {
        return update;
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

        UpdateStreamRequest that = (UpdateStreamRequest) o;

        if (!streamId.equals(that.streamId)) {
            return false;
        }
        // The update compares by IBytes.equals, so two requests with equal ids but differing
        // payloads are unequal.
        if (!update.equals(that.update)) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Same two fields as equals, folded with 31.
        int result = streamId.hashCode();
        result = 31 * result + update.hashCode();
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "StreamSetTopicRequest[" + "streamId=" + streamId + ", update=" + update + ']';
    }
}
