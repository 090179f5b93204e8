/*
 * Encodes an UpdateSourceState as a single byte and decodes it back, using one fixed table that
 * maps the four states to codes 0 to 3. Writing and reading both go through that same converter,
 * so a state keeps the same code on the way out and on the way back in.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link UpdateSourceState} instances.
 *
 */
@CommandSerialiser(
    spec = "update-source-state",
    valueType = UpdateSourceState.class)
public class UpdateSourceStateSerialiser extends AbstractSerialiser<UpdateSourceState>
{
    /**
     * These numbers are the wire codes, so changing or swapping one changes the encoding; a new
     * enum constant gets no code unless a bimap entry is added here.
     */
    private static final EnumConverter<UpdateSourceState> CONVERTER =
                    new EnumConverter.Builder<>(UpdateSourceState.class)
                        .bimap(0, UpdateSourceState.INIT)
                        .bimap(1, UpdateSourceState.ACTIVE)
                        .bimap(2, UpdateSourceState.CLOSED)
                        .bimap(3, UpdateSourceState.STANDBY)
                        .build();

    @Override
    public void write(final OutputStream os, final UpdateSourceState update) throws IOException
    {
        EncodedDataCodec.writeByte(os, CONVERTER.toByte(update));
    }

    @Override
    protected UpdateSourceState readUnchecked(final InputStream is) throws IOException
    {
        return CONVERTER.fromByte(EncodedDataCodec.readByte(is));
    }

}
