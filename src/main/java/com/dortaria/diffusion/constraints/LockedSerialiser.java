/*
 * Encodes a Locked constraint as the lock name string followed by the sequence as a 64-bit
 * integer, and decodes the two in that same order.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link Locked} constraints.
 */
@SuppressWarnings("unused")
final public class LockedSerialiser extends AbstractSerialiser<Locked> {

    @Override
    protected Locked readUnchecked(InputStream is) throws IOException {
        // Reads must follow the write order, name first and then sequence, or both fields are
        // misread.
        final String handlerName = EncodedDataCodec.readString(is);
        final long sequence = EncodedDataCodec.readInt64(is);

        return new Locked(handlerName, sequence);
    }

    @Override
    public void write(OutputStream os, Locked locked) throws IOException {
        EncodedDataCodec.writeString(os, locked.getLockName());
        EncodedDataCodec.writeInt64(os, locked.getSequence());
    }
}
