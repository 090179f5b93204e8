/*
 * Encodes a QueueEvent as one byte and decodes it back, using a two-way table that maps
 * LOWER_THRESHOLD_CROSSED to 0 and UPPER_THRESHOLD_CROSSED to 1; the class is registered under the
 * spec name queue-event.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * A Data IO {@link Serialiser} for a {@link QueueEvent}.
 * Used to serialise requests to be pushed to the client
 *
 *
 */
@CommandSerialiser(
    spec = "queue-event",
    valueType = QueueEvent.class)
@Immutable
public final class QueueEventSerialiser
    extends AbstractSerialiser<QueueEvent> {

    // the converter for QueueEvent byte values
    private static final EnumConverter<QueueEvent> CONVERTER =
        new EnumConverter.Builder<>(QueueEvent.class)
            .bimap(0, QueueEvent.LOWER_THRESHOLD_CROSSED)
            .bimap(1, QueueEvent.UPPER_THRESHOLD_CROSSED)
            .build();

    @Override
    public void write(
        final OutputStream out, final QueueEvent value)
        throws IOException {

        // Each event takes exactly one byte, so both ends must share the same table, and changing
        // a number in the bimap changes the wire format.
        EncodedDataCodec.writeByte(out, CONVERTER.toByte(value));
    }

    @Override
    public QueueEvent readUnchecked(final InputStream in)
        throws IOException {

        final byte id = EncodedDataCodec.readByte(in);
        // The byte goes back through the same converter, so a value written as 1 reads back as
        // UPPER_THRESHOLD_CROSSED.
        return CONVERTER.fromByte(id);
    }
}
