/*
 * Serialises a session-details request as the session id followed by the detail-type set. Reading
 * takes the two in the same order and builds a new request.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.impl.DetailTypeSetSerialiser;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Writes the session id, then the detail types wanted.
 */
@CommandSerialiser(spec = "get-session-details-request", valueType = GetSessionDetailsRequest.class)
@Immutable
public final class GetSessionDetailsRequestSerialiser extends AbstractSerialiser<GetSessionDetailsRequest> {
    private final SessionIdSerialiser sessionIdSerialiser;
    /**
     * Created here rather than passed in, so each serialiser has its own detail-type set
     * serialiser.
     */
    private final DetailTypeSetSerialiser detailTypeSetSerialiser = new DetailTypeSetSerialiser();

    /**
     * @param sessionIdSerialiser session ids
     */
    public GetSessionDetailsRequestSerialiser(SessionIdSerialiser sessionIdSerialiser) {
        this.sessionIdSerialiser = sessionIdSerialiser;
    }

    @Override
    public void write(OutputStream out, GetSessionDetailsRequest value) throws IOException {
        // The order must match readUnchecked: session id first, then the set.
        sessionIdSerialiser.write(out, value.getSessionId());
        detailTypeSetSerialiser.write(out, value.getDetailTypes());
    }

    @Override
    protected GetSessionDetailsRequest readUnchecked(InputStream in) throws IOException {
        // Java evaluates arguments left to right, so the session id is read before the set,
        // matching the order write uses.
        return new GetSessionDetailsRequest(sessionIdSerialiser.read(in), detailTypeSetSerialiser.read(in));
    }
}
