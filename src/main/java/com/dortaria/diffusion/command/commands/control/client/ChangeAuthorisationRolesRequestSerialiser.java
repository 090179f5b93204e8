/*
 * Writes and reads a request to change the roles of one session. The inherited write puts the
 * session ID first and then calls completeWrite for the two role sets. The inherited read takes
 * the session ID off the stream and passes it to completeRead, which reads the sets and builds the
 * request.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ChangeAuthorisationRolesRequest}s.
 */
@Immutable
@CommandSerialiser(spec = "change-authorisation-roles-request",
    valueType = ChangeAuthorisationRolesRequest.class)
public final class ChangeAuthorisationRolesRequestSerialiser
    extends AbstractSessionIdRequestSerialiser<ChangeAuthorisationRolesRequest> {

    /**
     * Constructor.
     *
     * @param sessionIdSerialiser session ID serialiser.
     */
    public ChangeAuthorisationRolesRequestSerialiser(SessionIdSerialiser sessionIdSerialiser) {
        // The superclass keeps the session ID serialiser and handles the ID on both sides, so
        // these hooks never touch it.
        super(sessionIdSerialiser);
    }

    @Override
    protected void completeWrite(OutputStream stream, ChangeAuthorisationRolesRequest command) throws IOException {
        writeStrings(stream, command.getRolesToRemove());
        // Roles to remove are written before roles to add, matching the order completeRead reads
        // them in.
        writeStrings(stream, command.getRolesToAdd());
    }

    @Override
    protected ChangeAuthorisationRolesRequest completeRead(
        InputStream stream, InternalSessionId sessionID) throws IOException {
        // A HashSet collapses any repeated role, so the read sets can be smaller than the written
        // count.
        final Set<String> rolesToRemove = readCollection(stream, HashSet::new, EncodedDataCodec::readString);
        final Set<String> rolesToAdd = readCollection(stream, HashSet::new, EncodedDataCodec::readString);
        return new ChangeAuthorisationRolesRequest(sessionID, rolesToRemove, rolesToAdd);
    }

}
