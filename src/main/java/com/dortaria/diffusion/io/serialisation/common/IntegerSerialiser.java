/*
 * Serialises an Integer by handing it to EncodedDataCodec's 32-bit integer write and read, so the
 * byte layout is whatever that codec defines. Callers read through AbstractSerialiser.read, which
 * turns any RuntimeException from readUnchecked into an IOException, so decoding failures surface
 * as one checked exception type.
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
 * Serialiser for {@link Integer} values.
 */
@CommandSerialiser(spec = "integer", valueType = Integer.class)
@Immutable
public final class IntegerSerialiser extends AbstractSerialiser<Integer> {

    /**
     * Constructor.
     */
    public IntegerSerialiser() {
    }

    @Override
    public void write(OutputStream out, Integer integer) throws IOException {
        EncodedDataCodec.writeInt32(out, integer);
    }

    @Override
    protected Integer readUnchecked(InputStream in) throws IOException {
        return EncodedDataCodec.readInt32(in);
    }

}
