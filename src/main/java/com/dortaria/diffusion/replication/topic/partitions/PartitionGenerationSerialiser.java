/*
 * Encodes a partition generation as partition, then generation, each through writeInt32, followed
 * by the recovery flag as a boolean. Decoding reads the three values back in exactly that order.
 */
package com.dortaria.diffusion.replication.topic.partitions;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link PartitionGeneration}.
 */
@CommandSerialiser(
    spec = "partition-generation",
    valueType = PartitionGeneration.class)
@Immutable
public final class PartitionGenerationSerialiser extends AbstractSerialiser<PartitionGeneration> {

    @Override
    public void write(OutputStream os, PartitionGeneration partitionGeneration) throws IOException {
        // The field order here must match readUnchecked; swapping it would silently exchange
        // partition and generation when decoding.
        EncodedDataCodec.writeInt32(os, partitionGeneration.getPartition());
        EncodedDataCodec.writeInt32(os, partitionGeneration.getGeneration());
        EncodedDataCodec.writeBoolean(os, partitionGeneration.isFileRecoveryComplete());
    }

    @Override
    protected PartitionGeneration readUnchecked(InputStream is) throws IOException {
        // Separate locals make the reading order explicit, matching the order write uses.
        final int partition = EncodedDataCodec.readInt32(is);
        final int generation = EncodedDataCodec.readInt32(is);
        final boolean fileRecoveryComplete = EncodedDataCodec.readBoolean(is);

        return new PartitionGeneration(partition, generation, fileRecoveryComplete);
    }

}
