/*
 * Encodes an error reason as a 32-bit reason code followed by its description string, and decodes
 * those two fields in that order into a new ErrorReason. It holds no state, so one instance can
 * serve any number of calls.
 */
package com.dortaria.diffusion.types;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for error reasons.
 *
 */
@CommandSerialiser(
    spec = "error-reason",
    valueType = ErrorReason.class)
@Immutable
public final class ErrorReasonSerialiser extends AbstractSerialiser<ErrorReason> {
    @Override
    protected ErrorReason readUnchecked(InputStream in) throws IOException {
        // The code is read before the description to mirror write, and it is passed through
        // unchecked as a plain int.
        final int reasonCode = EncodedDataCodec.readInt32(in);
        final String description = EncodedDataCodec.readString(in);
        return new ErrorReason(reasonCode, description);
    }

    @Override
    public void write(OutputStream out, ErrorReason value) throws IOException {
        EncodedDataCodec.writeInt32(out, value.getReasonCode());
        EncodedDataCodec.writeString(out, value.getDescription());
    }
}
