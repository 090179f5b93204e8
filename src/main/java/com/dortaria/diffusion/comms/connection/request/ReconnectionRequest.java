/*
 * Holds the values of a reconnection request: a session token and two sequence numbers, plus the
 * protocol version, connection type and capabilities kept by the base class. All fields are final
 * and set once in the constructor, with no checks on the values. withProtocolVersion yields a copy
 * with only the version changed, and toString prints every field.
 */
package com.dortaria.diffusion.comms.connection.request;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.clients.token.SessionToken;
import com.dortaria.diffusion.comms.connection.ConnectionCapabilities;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;

import net.jcip.annotations.Immutable;

/**
 * A reconnection request sent from a client to a server.
 *
 * <p> Mirrors the structure of the RECONNECT message.
 */
@Immutable
public final class ReconnectionRequest extends AbstractConnectRequest {

    private final SessionToken token;
    /**
     * Both sequence numbers are stored exactly as given; no range or ordering is checked.
     */
    private final int availableClientSequence;
    private final int lastServerSequence;

    /**
     * Constructor.
     *
     * @param protocolVersion
     * @param type
     * @param capabilities
     * @param token
     * @param availableClientSequence
     * @param lastServerSequence
     */
    public ReconnectionRequest(
            ProtocolVersion protocolVersion,
            InternalConnectionType type,
            ConnectionCapabilities capabilities,
            SessionToken token,
            int availableClientSequence,
            int lastServerSequence) {
        super(protocolVersion, type, capabilities);
        this.token = token;
        this.availableClientSequence = availableClientSequence;
        this.lastServerSequence = lastServerSequence;
    }

    public SessionToken getToken() {
        return token;
    }

    public int availableClientSequence() {
        return availableClientSequence;
    }

    public int lastServerSequence() {
        return lastServerSequence;
    }

    /**
     * Returns a new request rather than altering this one, which keeps the class immutable. The
     * return type narrows to ReconnectionRequest, so callers keep the token and sequence
     * accessors.
     */
    @Override
    public ReconnectionRequest withProtocolVersion(ProtocolVersion protocolVersion) {
        return new ReconnectionRequest(
                protocolVersion,
                getConnectionType(),
                getCapabilities(),
                getToken(),
                availableClientSequence(),
                lastServerSequence());
    }

    @Override
    public String toString() {
        // The two sequence numbers use %d because they are ints; the token is printed through its
        // own toString.
        return String.format(
                "%s(%s, %s, %s, %s, %d, %d)",
                getClass().getSimpleName(),
                getProtocolVersion(),
                getConnectionType(),
                getCapabilities(),
                token,
                availableClientSequence,
                lastServerSequence);
    }

}
