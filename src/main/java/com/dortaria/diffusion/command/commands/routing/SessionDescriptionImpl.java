/*
 * Holds the facts about one session as five final fields: principal, assigned roles, connection
 * type, protocol version and session id. The constructor sets them once and the getters return
 * them unchanged. Equality and hash code cover all five fields, so two descriptions match only
 * when every field matches. hashCode calls hashCode on each field, so none of them may be null.
 */
package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Implementation of a {@link SessionDescription}.
 *
 */
@Immutable
public final class SessionDescriptionImpl implements SessionDescription {

    private final String principal;

    /**
     * Stored as the reference passed in, so equals, hashCode and toString reflect whatever this
     * set contains when they run.
     */
    private final Set<String> roles;

    private final InternalConnectionType connectionType;

    private final ProtocolVersion protocolVersion;

    private final InternalSessionId sessionId;

    /**
     * ctor.
     *  @param principal
     *            associated with the session
     * @param roles
     *            assigned to the session
     * @param connectionType
     *            associated with the session
     * @param protocolVersion
     *            protocol version
     * @param sessionId
     *            of the session
     */
    public SessionDescriptionImpl(final String principal,
                                  final Set<String> roles,
                                  final InternalConnectionType connectionType,
                                  final ProtocolVersion protocolVersion,
                                  final InternalSessionId sessionId) {
        this.principal = principal;
        this.roles = roles;
        this.connectionType = connectionType;
        this.protocolVersion = protocolVersion;
        this.sessionId = sessionId;
    }

    @Override
    public String getPrincipal() {
        return principal;
    }

    @Override
    public Set<String> getAssignedRoles() {
        return roles;
    }

    @Override
    public InternalConnectionType getConnectionType() {
        return connectionType;
    }

    @Override
    public ProtocolVersion getProtocolVersionInternal() {
        return protocolVersion;
    }

    @Override
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SessionDescriptionImpl that = (SessionDescriptionImpl) o;
        // Connection type and protocol version are compared by identity, and the other three
        // fields by equals. A mismatch in the first two skips the set comparison.
        return connectionType == that.connectionType &&
            protocolVersion == that.protocolVersion &&
            principal.equals(that.principal) &&
            roles.equals(that.roles) &&
            sessionId.equals(that.sessionId);
    }

    @Override
    public int hashCode() {
        // Folds in each field as 31 * result + its hash. For example, with a principal hash of 1
        // and a roles hash of 2, the result after two steps is 33. The same five fields as in
        // equals are used, so equal descriptions hash alike.
        int result = principal.hashCode();
        result = 31 * result + roles.hashCode();
        result = 31 * result + connectionType.hashCode();
        result = 31 * result + protocolVersion.hashCode();
        result = 31 * result + sessionId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists the session id first, then principal, roles, connection type and protocol version,
        // separated by single spaces.
        return "SessionDescription[" +
            sessionId + " " +
            principal + " " +
            roles + " " +
            connectionType + " " +
            protocolVersion +
            "]";
    }
}
