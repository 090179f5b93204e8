/*
 * Serialises a String by delegating to EncodedDataCodec's string write and read, so the byte
 * layout is set by that codec. Callers read through AbstractSerialiser.read, which wraps any
 * RuntimeException thrown by readUnchecked in an IOException, and the string helpers in that class
 * reuse the same codec methods.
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
 * Serialiser for {@link String} values.
 */
@CommandSerialiser(spec = "string", valueType = String.class)
@Immutable
public final class StringSerialiser extends AbstractSerialiser<String> {

    /**
     * Constructor.
     */
    public StringSerialiser() {
    }

    @Override
    public void write(OutputStream out, String string) throws IOException {
        EncodedDataCodec.writeString(out, string);
    }

    @Override
    protected String readUnchecked(InputStream in) throws IOException {
        return EncodedDataCodec.readString(in);
    }

}
