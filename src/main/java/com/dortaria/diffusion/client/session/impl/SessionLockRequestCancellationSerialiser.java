/*
 * Encodes a SessionLockRequestCancellation as the lock name followed by a 64-bit request id, with
 * no scope byte, and reads the two back in the same order to rebuild the value.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link SessionLockRequestCancellation}.
 *
 */
@CommandSerialiser(spec = "session-lock-request-cancellation", valueType = SessionLockRequestCancellation.class)
public class SessionLockRequestCancellationSerialiser extends AbstractSerialiser<SessionLockRequestCancellation>  {

    @Override
    public void write(OutputStream stream, SessionLockRequestCancellation value) throws IOException {

        EncodedDataCodec.writeString(stream, value.getLockName());
        // Nothing follows the id, so a reader must not expect a scope byte after it.
        EncodedDataCodec.writeInt64(stream, value.getRequestId());
    }

    @Override
    protected SessionLockRequestCancellation readUnchecked(InputStream stream) throws IOException {

        String lockName = EncodedDataCodec.readString(stream);
        // The read order mirrors write: the string first, then the int64.
        long requestId = EncodedDataCodec.readInt64(stream);

        return new SessionLockRequestCancellation(lockName, requestId);
    }

}
