/*
 * Writes a SessionDescription field by field and reads that sequence back into a
 * SessionDescriptionImpl. The order is principal, roles, connection type, protocol version and
 * session id, and readUnchecked must consume them in exactly that order. The session id is handled
 * by the SessionIdSerialiser given at construction.
 */
package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link SessionDescription} type.
 *
 */
@CommandSerialiser(
    valueType = SessionDescription.class,
    spec = "session-description")
@Immutable
public final class SessionDescriptionSerialiser extends AbstractSerialiser<SessionDescription> {

    private final SessionIdSerialiser sessionIdSerialiser;

    public SessionDescriptionSerialiser(final SessionIdSerialiser sessionIdSerialiser) {
        this.sessionIdSerialiser = sessionIdSerialiser;
    }

    @Override
    public void write(final OutputStream stream, final SessionDescription description) throws IOException {
        EncodedDataCodec.writeString(stream, description.getPrincipal());
        writeCollection(stream, EncodedDataCodec::writeString, description.getAssignedRoles());
        // The connection type is sent as its enum ordinal in a 32-bit int, so its meaning depends
        // on InternalConnectionType declaring its constants in the same order on both ends.
        EncodedDataCodec.writeInt32(stream, description.getConnectionType().ordinal());
        EncodedDataCodec.writeByte(stream, description.getProtocolVersionInternal().asByte());
        sessionIdSerialiser.write(stream, description.getSessionId());
    }

    @Override
    protected SessionDescriptionImpl readUnchecked(final InputStream stream) throws IOException {
        final String principal = EncodedDataCodec.readString(stream);
        final List<String> roles = readList(stream, c -> EncodedDataCodec.readString(c));
        // Indexes values() with the ordinal written above. A number outside the range of constants
        // throws ArrayIndexOutOfBoundsException rather than an IOException.
        final InternalConnectionType connectionType = InternalConnectionType.values()[EncodedDataCodec.readInt32(stream)];
        ProtocolVersion protocolVersion = ProtocolVersion.fromByte(EncodedDataCodec.readByte(stream));
        InternalSessionId sessionId = sessionIdSerialiser.readUnchecked(stream);
        // Roles arrive as a list and are turned into a set here, matching the Set type the
        // description exposes.
        return new SessionDescriptionImpl(
            principal,
            ImmutableSet.from(roles),
            connectionType,
            protocolVersion,
            sessionId);
    }
}
