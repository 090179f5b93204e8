/*
 * Encodes and decodes a request for a session's properties. write sends the session id through the
 * injected session id serialiser, then the wanted property names as a string list. readUnchecked
 * reads the two back in that same order.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Writes the session id, then the names of the properties wanted.
 */
@CommandSerialiser(spec = "get-session-properties-request", valueType = GetSessionPropertiesRequest.class)
@Immutable
public final class GetSessionPropertiesRequestSerialiser extends AbstractSerialiser<GetSessionPropertiesRequest> {
    /**
     * Shared by write and readUnchecked, so both directions encode the session id the same way.
     */
    private final SessionIdSerialiser sessionIdSerialiser;

    /**
     * @param sessionIdSerialiser session ids
     */
    public GetSessionPropertiesRequestSerialiser(SessionIdSerialiser sessionIdSerialiser) {
        this.sessionIdSerialiser = sessionIdSerialiser;
    }

    @Override
    public void write(OutputStream out, GetSessionPropertiesRequest value) throws IOException {
        sessionIdSerialiser.write(out, value.getSessionId());
        // Must come after the session id, because readUnchecked reads the id first; swapping these
        // writes would misalign every field that follows.
        writeStrings(out, value.getRequiredProperties());
    }

    @Override
    protected GetSessionPropertiesRequest readUnchecked(InputStream in) throws IOException {
        // The property names come back as a list from readStrings and are passed through
        // ImmutableSet.from before the request is built.
        return new GetSessionPropertiesRequest(sessionIdSerialiser.read(in), ImmutableSet.from(readStrings(in)));
    }
}
