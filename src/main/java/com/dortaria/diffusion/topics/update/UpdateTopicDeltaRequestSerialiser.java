/*
 * Serialises an UpdateTopicDeltaRequest as the topic path, then a 32-bit int that is always zero,
 * then the delta bytes preceded by their length. On reading, the int is consumed and dropped, so
 * whatever value it holds has no effect on the result.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UpdateTopicDeltaRequest}.
 */
@Immutable
@CommandSerialiser(spec = "update-topic-delta-request", valueType = UpdateTopicDeltaRequest.class)
public final class UpdateTopicDeltaRequestSerialiser extends
    AbstractSerialiser<UpdateTopicDeltaRequest> {

    @Override
    public void write(OutputStream stream, UpdateTopicDeltaRequest item) throws IOException {
        EncodedDataCodec.writeString(stream, item.getTopicPath());
        // Extra int field, always written as zero and ignored on read
        EncodedDataCodec.writeInt32(stream, 0);
        final IBytes delta = item.getDelta();
        // The length goes before the raw bytes so a reader can tell where the delta ends; an empty
        // delta writes just a zero length.
        EncodedDataCodec.writeInt32(stream, delta.length());
        delta.copyTo(stream);
    }

    @Override
    protected UpdateTopicDeltaRequest readUnchecked(InputStream stream) throws IOException {
        final String path = EncodedDataCodec.readString(stream);
        // The int must still be read to move past it, or the delta length would be taken from the
        // wrong four bytes.
        EncodedDataCodec.readInt32(stream);
        final ArrayIBytes delta = new ArrayIBytes(EncodedDataCodec.readByteArray(stream));
        return new UpdateTopicDeltaRequest(path, delta);
    }


}
