/*
 * Adds the conflation flag to a session-id request as one byte, 1 for on and 0 for off.
 * completeWrite and completeRead handle only this byte, with the session identifier handed to
 * completeRead as an argument.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser the {@code SetClientQueueConflationRequest} class.
 *
 */
@CommandSerialiser(
    spec = "set-client-queue-conflation-request",
    valueType = SetClientQueueConflationRequest.class)
@Immutable
public final class SetClientQueueConflationRequestSerialiser
    extends AbstractSessionIdRequestSerialiser<SetClientQueueConflationRequest> {

    /**
     * Constructor.
     *
     * @param sessionIdSerialiser serialiser for the session identifier.
     */
    public SetClientQueueConflationRequestSerialiser(SessionIdSerialiser sessionIdSerialiser) {
        super(sessionIdSerialiser);
    }

    @Override
    protected void completeWrite(OutputStream outputStream, SetClientQueueConflationRequest value) throws IOException {
        // The boolean is encoded as exactly one byte: true as 1, false as 0.
        EncodedDataCodec.writeByte(outputStream, (byte) (value.getConflate() ? 1 : 0));
    }

    @Override
    protected SetClientQueueConflationRequest completeRead(
        InputStream inputStream,
        InternalSessionId sessionId) throws IOException {
        // Only the byte value 1 gives true; 0 and any other value give false rather than an error.
        boolean conflate = EncodedDataCodec.readByte(inputStream) == 1;
        return new SetClientQueueConflationRequest(sessionId, conflate);
    }

}
