/*
 * Encodes an update stream id as four int32 values: topic id, instance id, a partition code and a
 * generation id. A partition code of 0 marks an id that is not clustered. A clustered id stores
 * its partition id plus one, so even partition 0 gets a nonzero code. The record is four values
 * long in both cases, so callers reading further fields can rely on a fixed layout.
 */
package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link UpdateStreamId}.
 *
 */
@CommandSerialiser(
    spec = "update-stream-id",
    valueType = UpdateStreamId.class)
public final class UpdateStreamIdSerialiser extends AbstractSerialiser<UpdateStreamId> {

    /**
     * {@inheritDoc}
     */
    @Override
    protected UpdateStreamId readUnchecked(InputStream in) throws IOException {
        int topicId = EncodedDataCodec.readInt32(in);
        int instanceId = EncodedDataCodec.readInt32(in);
        // The third value holds the partition code and also carries the clustered flag.
        int partitionCode = EncodedDataCodec.readInt32(in);
        // A nonzero code means the id was written as clustered.
        if (partitionCode != 0) {
            int generationId = EncodedDataCodec.readInt32(in);
            // The one added by write is subtracted here; for example, partition 2 is written as 3
            // and read back as 3 - 1 = 2.
            return new UpdateStreamId(topicId, instanceId, partitionCode - 1, generationId);
        } else {
            // Read the (redundant) generation id
            EncodedDataCodec.readInt32(in);
            // The two-argument constructor sets partition and generation to 0 and marks the id as
            // not clustered.
            return new UpdateStreamId(topicId, instanceId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, UpdateStreamId value) throws IOException {
        EncodedDataCodec.writeInt32(out, value.getTopicId());
        EncodedDataCodec.writeInt32(out, value.getInstanceId());
        if (value.isClustered()) {
            // Adding one keeps a clustered partition 0 apart from the code 0 that means not
            // clustered; partition 0 is written as 1.
            EncodedDataCodec.writeInt32(out, value.getPartitionId() + 1);
            EncodedDataCodec.writeInt32(out, value.getGenerationId());
        } else {
            // The value 0 signals a non-clustered id to readUnchecked.
            EncodedDataCodec.writeInt32(out, 0);
            // Write a dummy (redundant) generation id
            EncodedDataCodec.writeInt32(out, 0);
        }
    }
}
