/*
 * Encodes a SessionLockRequest as the lock name, a 64-bit request id and one scope byte, and
 * decodes it in the same order. It also owns the scope-to-byte mapping that the acquisition
 * serialiser reuses.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link SessionLockRequest}.
 *
 */
@CommandSerialiser(spec = "session-lock-request", valueType = SessionLockRequest.class)
public class SessionLockRequestSerialiser extends AbstractSerialiser<SessionLockRequest>  {

    /**
     * This two-way map is fixed at 0 for UNLOCK_ON_SESSION_LOSS and 1 for
     * UNLOCK_ON_CONNECTION_LOSS. Changing a code changes the wire format of both lock requests and
     * acquisitions.
     */
    static final EnumConverter<Session.SessionLockScope> SCOPE_CONVERTER =
        new EnumConverter.Builder<>(Session.SessionLockScope.class)
            .bimap(0, Session.SessionLockScope.UNLOCK_ON_SESSION_LOSS)
            .bimap(1, Session.SessionLockScope.UNLOCK_ON_CONNECTION_LOSS)
            .build();

    @Override
    public void write(OutputStream stream, SessionLockRequest value) throws IOException {

        EncodedDataCodec.writeString(stream, value.getLockName());
        EncodedDataCodec.writeInt64(stream, value.getRequestId());
        // For example, a request with UNLOCK_ON_SESSION_LOSS ends with the byte 0.
        EncodedDataCodec.writeByte(stream, SCOPE_CONVERTER.toByte(value.getScope()));
    }

    @Override
    protected SessionLockRequest readUnchecked(InputStream stream) throws IOException {

        String lockName = EncodedDataCodec.readString(stream);
        long requestId = EncodedDataCodec.readInt64(stream);
        // The byte is read last, after the string and int64, matching the order in write.
        Session.SessionLockScope scope = SCOPE_CONVERTER.fromByte(EncodedDataCodec.readByte(stream));

        return new SessionLockRequest(lockName, requestId, scope);
    }

}
