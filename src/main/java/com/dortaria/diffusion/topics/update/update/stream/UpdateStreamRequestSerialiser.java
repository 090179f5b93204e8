/*
 * Converts a stream update request to and from a byte stream. The stream id is encoded first
 * through UpdateStreamIdSerialiser, and the update bytes follow as one array. Reading follows the
 * same order and wraps the array back into IBytes.
 */
package com.dortaria.diffusion.topics.update.update.stream;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link UpdateStreamRequest}.
 *
 */
@CommandSerialiser(
    spec = "update-stream-request",
    valueType = UpdateStreamRequest.class)
public final class UpdateStreamRequestSerialiser extends AbstractSerialiser<UpdateStreamRequest> {

    /**
     * Encodes the leading stream id, which always takes four int32 values.
     */
    private final Serialiser<UpdateStreamId> streamIdSerialiser;

    /**
     * Constructor.
     *
     * @param streamIdSerialiser serialiser for update stream ids
     */
    public UpdateStreamRequestSerialiser(UpdateStreamIdSerialiser streamIdSerialiser) {
        this.streamIdSerialiser = streamIdSerialiser;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected UpdateStreamRequest readUnchecked(InputStream in) throws IOException {
        // The stream id comes first, so the byte array read next starts right after its fixed
        // four-value layout.
        UpdateStreamId streamId = streamIdSerialiser.read(in);
        byte[] value = EncodedDataCodec.readByteArray(in);
        return new UpdateStreamRequest(streamId, new ArrayIBytes(value));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, UpdateStreamRequest value) throws IOException {
        streamIdSerialiser.write(out, value.getStreamId());
        // The update is written as its raw bytes after the id, and readUnchecked wraps them back
        // into ArrayIBytes.
        EncodedDataCodec.writeByteArray(out, value.getUpdate().toByteArrayInternal());
    }
}
