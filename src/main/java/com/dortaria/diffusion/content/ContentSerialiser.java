/*
 * Encodes content as a zero byte followed by the content's bytes written as a byte array, and
 * decodes the reverse into a new ContentImpl.
 */
package com.dortaria.diffusion.content;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link Content}.
 */
@Immutable
@CommandSerialiser(spec = "content", valueType = Content.class)
public final class ContentSerialiser extends AbstractSerialiser<Content> {

    @Override
    public void write(OutputStream stream, Content content) throws IOException {
        EncodedDataCodec.writeByte(stream, (byte) 0);
        EncodedDataCodec.writeByteArray(stream, content.toBytes());
    }

    @Override
    public Content readUnchecked(InputStream stream) throws IOException {
        // The leading byte is read and discarded without checking its value, which keeps the
        // stream aligned with what write produced.
        EncodedDataCodec.readByte(stream);
        return new ContentImpl(EncodedDataCodec.readByteArray(stream));
    }

}
