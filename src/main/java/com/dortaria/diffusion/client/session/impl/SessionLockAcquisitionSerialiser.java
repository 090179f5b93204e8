/*
 * Encodes a SessionLockAcquisition as the lock name, a 64-bit sequence and one scope byte, and
 * decodes it in the same order. It borrows SCOPE_CONVERTER from SessionLockRequestSerialiser, so
 * both messages share the same scope byte codes.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link SessionLockAcquisition}.
 *
 */
@CommandSerialiser(spec = "session-lock-acquisition", valueType = SessionLockAcquisition.class)
@Immutable
public final class SessionLockAcquisitionSerialiser extends AbstractSerialiser<SessionLockAcquisition>  {

    @Override
    public void write(OutputStream stream, SessionLockAcquisition value) throws IOException {

        // The field order here must match readUnchecked exactly, or every later field decodes
        // wrongly.
        EncodedDataCodec.writeString(stream, value.getLockName());
        EncodedDataCodec.writeInt64(stream, value.getSequence());
        // For example, UNLOCK_ON_CONNECTION_LOSS is written as the byte 1.
        EncodedDataCodec.writeByte(stream, SessionLockRequestSerialiser.SCOPE_CONVERTER.toByte(value.getScope()));
    }

    @Override
    protected SessionLockAcquisition readUnchecked(InputStream stream) throws IOException {

        // Fields are read in the order write emits them: string, int64, byte.
        String lockName = EncodedDataCodec.readString(stream);
        long sequence = EncodedDataCodec.readInt64(stream);
        // The byte is mapped back through the shared converter, so 0 becomes
        // UNLOCK_ON_SESSION_LOSS.
        Session.SessionLockScope scope =
            SessionLockRequestSerialiser.SCOPE_CONVERTER.fromByte(EncodedDataCodec.readByte(stream));

        return new SessionLockAcquisition(lockName, sequence, scope);
    }

}
