/*
 * Reads and writes a Boolean as a single byte through EncodedDataCodec, with zero for false and
 * one for true. Reading rejects any other byte with an IOException, so a stream that is out of
 * step fails instead of yielding a value.
 */
package com.dortaria.diffusion.io.serialisation.common;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link Boolean} values.
 */
@CommandSerialiser(spec = "boolean", valueType = Boolean.class)
@Immutable
public final class BooleanSerialiser extends AbstractSerialiser<Boolean> {

    private static final byte FALSE = 0;
    private static final byte TRUE = 1;

    @Override
    public Boolean readUnchecked(InputStream in) throws IOException {
        byte b = EncodedDataCodec.readByte(in);
        switch (b) {
            case FALSE:
                return Boolean.FALSE;
            case TRUE:
                return Boolean.TRUE;
            default:
                // A byte of 2, for example, gives a message ending in 2. AbstractSerialiser.read
                // passes this IOException on unchanged, since it wraps only RuntimeException.
                throw new IOException("Expected Boolean serialisation but got " + b);
        }
    }

    @Override
    public void write(OutputStream out, Boolean value) throws IOException {
        // The value is unboxed for the conditional, so a null value throws NullPointerException
        // before any byte is written.
        EncodedDataCodec.writeByte(out, value ? TRUE : FALSE);
    }

}
