/*
 * Serialises an UpdateTopicSetRequest as an encoded topic path followed by the value, written as a
 * 32-bit length and then its raw bytes. Reading takes the path, then the byte array, and wraps the
 * bytes in an ArrayIBytes. Unlike the delta request format, there is no extra int between the path
 * and the value.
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
 * Serialiser for {@link UpdateTopicSetRequest}.
 *
 */
@Immutable
@CommandSerialiser(spec = "update-topic-set-request", valueType = UpdateTopicSetRequest.class)
public final class UpdateTopicSetRequestSerialiser extends
    AbstractSerialiser<UpdateTopicSetRequest> {

    @Override
    public void write(OutputStream stream, UpdateTopicSetRequest item) throws IOException {
        EncodedDataCodec.writeString(stream, item.getTopicPath());
        final IBytes value = item.getValue();
        // For a 5-byte value this writes 5 and then the five bytes; an empty value writes only a
        // zero length.
        EncodedDataCodec.writeInt32(stream, value.length());
        value.copyTo(stream);
    }

    @Override
    protected UpdateTopicSetRequest readUnchecked(InputStream stream) throws IOException {
        final String path = EncodedDataCodec.readString(stream);
        final ArrayIBytes value = new ArrayIBytes(EncodedDataCodec.readByteArray(stream));
        return new UpdateTopicSetRequest(path, value);
    }


}
