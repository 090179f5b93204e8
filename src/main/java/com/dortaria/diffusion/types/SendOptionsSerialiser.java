/*
 * Encodes send options as one byte for the priority followed by the header strings, and decodes
 * them in the same order into a SendOptionsImpl. The static PRIORITY_CONVERTER maps priorities and
 * bytes both ways: NORMAL is 0, HIGH is 1 and LOW is 2.
 */
package com.dortaria.diffusion.types;

import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.client.types.SendOptions.Priority;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A serialiser for the {@link SendOptions} interface.
 *
 */
@CommandSerialiser(
    spec = "send-options",
    valueType = SendOptions.class)
public final class SendOptionsSerialiser extends AbstractSerialiser<SendOptions> {

    /**
     * Converts between {@link Priority} values and their wire byte values.
     */
    private static final EnumConverter<Priority> PRIORITY_CONVERTER =
            new EnumConverter.Builder<Priority>(Priority.class)
                    .bimap(0, Priority.NORMAL)
                    .bimap(1, Priority.HIGH)
                    .bimap(2, Priority.LOW)
                    .build();

    @Override
    public void write(OutputStream out, SendOptions value) throws IOException {
        // The byte comes from the explicit converter mapping rather than the enum ordinal, so
        // reordering the Priority constants leaves the encoding unchanged.
        EncodedDataCodec.writeByte(out, PRIORITY_CONVERTER.toByte(value.getPriority()));
        writeStrings(out, value.getHeaderList());
    }

    @Override
    protected SendOptions readUnchecked(InputStream in) throws IOException {
        // The priority byte is read before the headers to mirror write, and the SendOptionsImpl
        // constructor wraps the decoded header list read-only.
        final Priority priority = PRIORITY_CONVERTER.fromByte(EncodedDataCodec.readByte(in));
        final List<String> headers = readStrings(in);

        return new SendOptionsImpl(priority, headers);
    }

}
