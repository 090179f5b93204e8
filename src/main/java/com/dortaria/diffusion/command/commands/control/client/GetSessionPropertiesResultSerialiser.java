/*
 * Encodes a session properties result as a one-byte marker. For a known session the marker is
 * followed by the properties as a string map. readUnchecked turns marker 0 back into the shared
 * NO_SUCH_SESSION instance.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Writes byte 0 for an unknown session, or byte 1 and the properties.
 */
@CommandSerialiser(spec = "get-session-properties-result", valueType = GetSessionPropertiesResult.class)
@Immutable
public final class GetSessionPropertiesResultSerialiser extends AbstractSerialiser<GetSessionPropertiesResult> {

    @Override
    public void write(OutputStream out, GetSessionPropertiesResult value) throws IOException {
        // Compared by identity, not equals. Any other result with an empty map writes marker 1 and
        // an empty map, not marker 0.
        if (value == GetSessionPropertiesResult.NO_SUCH_SESSION) {
            EncodedDataCodec.writeByte(out, (byte) 0);
        }
        else {
            EncodedDataCodec.writeByte(out, (byte) 1);
            writeStringMap(out, value.getProperties());
        }
    }

    @Override
    protected GetSessionPropertiesResult readUnchecked(InputStream in) throws IOException {
        // Any byte other than 0 is taken as a known session. For example, marker 1 followed by an
        // empty map decodes to a new result that is equal to NO_SUCH_SESSION but not the same
        // object.
        if (EncodedDataCodec.readByte(in) == 0) {
            return GetSessionPropertiesResult.NO_SUCH_SESSION;
        }
        return new GetSessionPropertiesResult(readStringMap(in));
    }
}
