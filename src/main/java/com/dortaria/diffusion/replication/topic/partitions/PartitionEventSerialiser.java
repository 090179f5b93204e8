/*
 * Converts partition events to and from a stream. Each event is written as one byte for its type,
 * followed by its partition generation, which the injected PartitionGenerationSerialiser handles.
 * Reading takes the same two parts in the same order.
 */
package com.dortaria.diffusion.replication.topic.partitions;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link PartitionEvent}.
 */
@CommandSerialiser(
    spec = "partition-event",
    valueType = PartitionEvent.class)
@Immutable
public final class PartitionEventSerialiser extends AbstractSerialiser<PartitionEvent> {

    /**
     * Fixes the byte written for each type: 0 gained, 1 recovered, 2 lost. These explicit codes,
     * not enum ordinals, go on the wire, so reordering the enum does not change the format, while
     * changing a mapping changes how existing encoded bytes decode.
     */
    private static final EnumConverter<PartitionEvent.Type> TYPE_CONVERTER =
        new EnumConverter.Builder<>(PartitionEvent.Type.class)
            .bimap(0, PartitionEvent.Type.PARTITION_GAINED)
            .bimap(1, PartitionEvent.Type.PARTITION_RECOVERED)
            .bimap(2, PartitionEvent.Type.PARTITION_LOST)
            .build();

    private final PartitionGenerationSerialiser partitionGenerationSerialiser;

    public PartitionEventSerialiser(PartitionGenerationSerialiser partitionGenerationSerialiser) {
        this.partitionGenerationSerialiser = partitionGenerationSerialiser;
    }

    @Override
    public void write(OutputStream os, PartitionEvent partitionEvent) throws IOException {
        // The type byte must come first, because readUnchecked reads it before the generation.
        EncodedDataCodec.writeByte(os, TYPE_CONVERTER.toByte(partitionEvent.getType()));
        partitionGenerationSerialiser.write(os, partitionEvent.getPartitionGeneration());
    }

    @Override
    protected PartitionEvent readUnchecked(InputStream is) throws IOException {
        // Java evaluates constructor arguments left to right, so the type byte is read before the
        // generation, mirroring write.
        return new PartitionEvent(
            TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(is)),
            partitionGenerationSerialiser.read(is));
    }

}
