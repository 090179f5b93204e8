/*
 * Reads and writes a close-client request as just its session id, which the base serialiser
 * handles. Nothing else is written, so the close reason is not carried.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for close client request.
 */
@CommandSerialiser(spec = "protocol12-close-client-request", valueType = CloseClientRequest.class)
@Immutable
public final class CloseClientRequestSerialiser extends AbstractSessionIdRequestSerialiser<CloseClientRequest> {

    /**
     * Constructor.
     *
     * @param serialiser serialiser for the session Id
     */
    public CloseClientRequestSerialiser(SessionIdSerialiser serialiser) {
        super(serialiser);
    }

    @Override
    protected CloseClientRequest completeRead(InputStream inputStream, InternalSessionId id) throws IOException {
        // Builds the request with the public constructor, so the decoded reason is always the
        // empty string, whatever reason the sender's request held.
        return new CloseClientRequest(id);
    }

    @Override
    protected void completeWrite(OutputStream outputStream, CloseClientRequest object) {
        //no-op
    }
}
