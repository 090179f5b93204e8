package com.dortaria.diffusion.topics.update.update.stream;

import net.jcip.annotations.Immutable;

/**
 * An id to reference an update stream.
 *
 */
@Immutable
public final class UpdateStreamId {

    /**
     * Two-argument ids have partition and generation fixed at 0 and clustered set to false.
     * Four-argument ids are always clustered.
     */
    private final int topicId;

    private final int instanceId;

    private final int partitionId;

    private final int generationId;

    private final boolean clustered;

    /**
     * Constructor.
     *
     * @param topicId The topic id
     * @param instanceId The instance id
     */
    public UpdateStreamId(int topicId, int instanceId) {
        this.topicId = topicId;
        this.instanceId = instanceId;
        // Zeros here are placeholders. The serialiser never writes them for a non-clustered id; it
        // sends the 0 code instead.
        this.partitionId = 0;
        this.generationId = 0;
        this.clustered = false;
    }

    /**
     * Constructor for a clustered stream id.
     *
     * @param topicId The topic id
     * @param instanceId The instance id
     * @param partitionId The partition id
     * @param generationId The generation id
     */
    public UpdateStreamId(int topicId, int instanceId, int partitionId, int generationId) {
        this.topicId = topicId;
        this.instanceId = instanceId;
        this.partitionId = partitionId;
        this.generationId = generationId;
        this.clustered = true;
    }

    /**
     * Returns the id of the topic.
     *
     * @return the topic id
     */
    public int getTopicId() {
        return topicId;
    }

    /**
     * Returns the instance id.
     *
     * @return the instance id
     */
    public int getInstanceId() {
        return instanceId;
    }

    /**
     * Returns the partition id.
     *
     * @return the partition id
     */
    public int getPartitionId() {
        return partitionId;
    }

    /**
     * Returns the generation id.
     *
     * @return the generation id
     */
    public int getGenerationId() {
        return generationId;
    }

    /**
     * Returns whether this is a clustered stream id.
     *
     * @return whether this is a clustered stream id
     */
    public boolean isClustered() {
        return clustered;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // equals and hashCode use topic, instance, partition and generation only. The clustered
        // flag is not compared, so a non-clustered id equals a clustered one with partition 0 and
        // generation 0.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UpdateStreamId that = (UpdateStreamId) o;

        if (getTopicId() != that.getTopicId()) {
            return false;
        }
        if (getInstanceId() != that.getInstanceId()) {
            return false;
        }
        if (partitionId != that.partitionId) {
            return false;
        }
        if (generationId != that.generationId) {
            return false;
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Generation is folded in before partition. The order differs from equals, but the hash is
        // still consistent with it.
        int result = topicId;
        result = 31 * result + instanceId;
        result = 31 * result + generationId;
        result = 31 * result + partitionId;
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Partition and generation are printed only for clustered ids.
        if (clustered) {
            return "UpdateStreamId[" +
                "topicId=" + topicId +
                ", instanceId=" + instanceId +
                ", partitionId=" + partitionId +
                ", generationId=" + generationId +
                ']';
        } else {
            return "UpdateStreamId[" +
                "topicId=" + topicId +
                ", instanceId=" + instanceId +
                ']';
        }
    }
}
