/*
 * Encodes a session id in binary as two 64-bit integers, the server instance first and then the
 * value, and reads them back in that order into a SessionIdImpl. It does not use the hyphenated
 * hex text form that SessionIdImpl.toString and parseString handle.
 */
package com.dortaria.diffusion.session.impl;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * SessionIdSerialiser
 *
 */
@CommandSerialiser(
    spec = "session-id",
    valueType = InternalSessionId.class)
@Immutable
public class SessionIdSerialiser extends AbstractSerialiser<InternalSessionId> {

    @Override
    public void write(OutputStream os, InternalSessionId value) throws IOException {
        EncodedDataCodec.writeInt64(os, value.getServerInstance());
        EncodedDataCodec.writeInt64(os, value.getValue());
    }

    @Override
    public InternalSessionId readUnchecked(InputStream is) throws IOException {
        long serverInstance = EncodedDataCodec.readInt64(is);
        long value = EncodedDataCodec.readInt64(is);

        return new SessionIdImpl(serverInstance, value);
    }
}
