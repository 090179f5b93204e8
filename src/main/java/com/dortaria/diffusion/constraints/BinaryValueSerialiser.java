/*
 * Writes a BinaryValue constraint as its expected value, encoded as one byte array. Reads it back
 * by wrapping the decoded array in a new BinaryValue. Nothing else is written, so read and write
 * must stay symmetric.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link BinaryValue} constraints.
 */
@Immutable
final class BinaryValueSerialiser extends AbstractSerialiser<BinaryValue> {

    @Override
    protected BinaryValue readUnchecked(InputStream is) throws IOException {
        return new BinaryValue(new ArrayIBytes(EncodedDataCodec.readByteArray(is)));
    }

    @Override
    public void write(OutputStream os, BinaryValue constraint) throws IOException {
        EncodedDataCodec.writeByteArray(os, ArrayIBytes.toByteArray(constraint.getBytes()));
    }
}
