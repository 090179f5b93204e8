/*
 * Encodes credentials as a one-byte type code followed by the credential bytes, and decodes them
 * in that same order. One shared code table serves both directions, so writes and reads agree on
 * codes 0 to 2.
 */
package com.dortaria.diffusion.client.types.impl;

import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialisation for {@link com.dortaria.diffusion.client.types.Credentials}.
 */
@CommandSerialiser(spec = "credentials", valueType = Credentials.class)
@Immutable
public final class CredentialsSerialiser extends AbstractSerialiser<Credentials> {

    /**
     * Each type is bimapped, so toByte and fromByte are inverses; build() fails class
     * initialisation if any Credentials.Type constant is left unmapped.
     */
    private static final EnumConverter<Credentials.Type> TYPE_CONVERTER
        = new EnumConverter.Builder<>(Credentials.Type.class)
            .bimap(0, Credentials.Type.NONE)
            .bimap(1, Credentials.Type.PLAIN_PASSWORD)
            .bimap(2, Credentials.Type.CUSTOM)
            .build();

    @Override
    public void write(OutputStream outputStream, Credentials value) throws IOException {
        // toByte throws IllegalArgumentException for a null or unmapped type before anything is
        // written.
        EncodedDataCodec.writeByte(outputStream, TYPE_CONVERTER.toByte(value.getType()));
        EncodedDataCodec.writeByteArray(outputStream, value.toBytes());
    }

    @Override
    public Credentials readUnchecked(InputStream inputStream) throws IOException {
        // An unknown code such as 3, or any negative byte, makes fromByte throw
        // IllegalArgumentException instead of returning null.
        Credentials.Type type = TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(inputStream));
        byte[] bytes = EncodedDataCodec.readByteArray(inputStream);
        return new CredentialsImpl(type, bytes);
    }
}
