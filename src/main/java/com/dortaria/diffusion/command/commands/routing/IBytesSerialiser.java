/*
 * Serialises any IBytes as a 32-bit length followed by its content, and decodes it back into an
 * ArrayIBytes.
 */
package com.dortaria.diffusion.command.commands.routing;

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
 * Serialisation form for the {@link IBytes}
 */
@Immutable
@CommandSerialiser(
        spec = "i-bytes",
        valueType = IBytes.class)
public final class IBytesSerialiser extends AbstractSerialiser<IBytes> {

    @Override
    public void write(OutputStream outputStream, IBytes value) throws IOException {
        EncodedDataCodec.writeInt32(outputStream, value.length());
        // The content goes straight to the stream after the length, with no further framing.
        value.copyTo(outputStream);
    }

    @Override
    protected IBytes readUnchecked(InputStream inputStream) throws IOException {
        // Whatever IBytes type was written, the decoded value is always an ArrayIBytes.
        return new ArrayIBytes(EncodedDataCodec.readByteArray(inputStream));
    }
}
