/*
 * Value object holding a partition number, its generation and whether file-based recovery has
 * finished. Equality and hashing use all three fields, so two instances that differ in any one of
 * them are treated as distinct keys.
 */
package com.dortaria.diffusion.replication.topic.partitions;

import net.jcip.annotations.Immutable;

/**
 * Partition generation: a partition, its generation and whether file based recovery is complete.
 */
@Immutable
public final class PartitionGeneration {

    private final int partition;
    private final int generation;
    private final boolean fileRecoveryComplete;

    public PartitionGeneration(int partition, int generation, boolean fileRecoveryComplete) {
        this.partition = partition;
        this.generation = generation;
        this.fileRecoveryComplete = fileRecoveryComplete;
    }

    /**
     * Returns the partition id.
     */
    public int getPartition() {
        return partition;
    }

    /**
     * Returns the generation.
     */
    public int getGeneration() {
        return generation;
    }

    /**
     * Returns whether file based recovery is complete.
     */
    public boolean isFileRecoveryComplete() {
        return fileRecoveryComplete;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31, and overflow wraps silently. Example:
        // partition 2, generation 5, true gives 2*31 = 62, plus 5 = 67, times 31 = 2077, plus
        // Boolean.hashCode(true) 1231 = 3308.
        int result = partition;
        result *= 31;
        result += generation;
        result *= 31;
        result += Boolean.hashCode(fileRecoveryComplete);

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PartitionGeneration)) {
            return false;
        }

        final PartitionGeneration other = (PartitionGeneration) obj;

        // Agrees with hashCode: equal instances match on all three fields, so they always hash
        // alike.
        return partition == other.partition && generation == other.generation
            && fileRecoveryComplete == other.fileRecoveryComplete;
    }

    @Override
    public String toString() {
        // For example, partition 2, generation 5, complete prints as PartitionGeneration[2, 5,
        // true].
        return getClass().getSimpleName() + '[' + partition + ", " + generation + ", " + fileRecoveryComplete + ']';
    }

}
