package com.dortaria.diffusion.replication.topic.partitions;

import net.jcip.annotations.Immutable;

/**
 * Models partition events of different types.
 */
@Immutable
public final class PartitionEvent {

    private final Type type;
    private final PartitionGeneration partitionGeneration;

    public PartitionEvent(Type type, PartitionGeneration partitionGeneration) {
        this.type = type;
        this.partitionGeneration = partitionGeneration;
    }

    public Type getType() {
        return type;
    }

    public PartitionGeneration getPartitionGeneration() {
        return partitionGeneration;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here and in equals, so neither may be null.
        int result = type.hashCode();

        result *= 31;
        result += partitionGeneration.hashCode();

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PartitionEvent)) {
            return false;
        }

        final PartitionEvent other = (PartitionEvent) obj;

        // Two events are equal only if both the type and the generation match, including the file
        // recovery flag.
        return type.equals(other.type) && partitionGeneration.equals(other.partitionGeneration);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '(' + type + ", " + partitionGeneration + ')';
    }

    /**
     * The type of the event.
     */
    public enum Type {
        /**
         * The node has just got the partition.
         */
        PARTITION_GAINED,

        /**
         * The node has just recovered the partition.
         */
        PARTITION_RECOVERED,

        /**
         * The node has just lost the partition.
         */
        PARTITION_LOST
    }
}
