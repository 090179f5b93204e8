package com.dortaria.diffusion.comms.connection.response;

import com.dortaria.diffusion.clients.token.SessionToken;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * Response message for connections and reconnections.
 *
 */
@Immutable
@SuppressWarnings("MagicNumber")
public final class ConnectionResponse {

    /**
     * Factory to create a new connection response.
     *
     * @param protocolVersion the negotiated protocol version.
     * @param sessionId the new session id.
     * @param sessionToken the session token.
     * @param systemPingPeriod the maximum system ping period.
     * @return the new response.
     */
    public static ConnectionResponse createConnectionResponse(ProtocolVersion protocolVersion, InternalSessionId
        sessionId, SessionToken sessionToken, long systemPingPeriod) {

        // A fresh connection always carries recovery sequence 0; getRecoverySequence refuses to
        // return it because the code is OK.
        return new ConnectionResponse(
            ResponseCode.OK,
            sessionId,
            sessionToken,
            protocolVersion,
            systemPingPeriod,
            0);
    }

    /**
     * Factory to create a new reconnection response.
     *
     * @param code the response code.
     * @param protocolVersion the negotiated protocol version.
     * @param sessionId the session id.
     * @param sessionToken the session token.
     * @param systemPingPeriod the maximum system ping period.
     * @param recoverySequence the recovery sequence number.
     * @return the new response.
     */
    public static ConnectionResponse createReconnectionResponse(ResponseCode code, ProtocolVersion protocolVersion,
        InternalSessionId sessionId, SessionToken sessionToken, long systemPingPeriod, int recoverySequence) {

        // Rejects any code other than the two reconnection successes with
        // IllegalArgumentException, so a failure code cannot reach this factory.
        return new ConnectionResponse(
            reconnectResponseCodeForProtocol(code),
            sessionId,
            sessionToken,
            protocolVersion,
            systemPingPeriod,
            recoverySequence);
    }

    /**
     * Factory to create a new response indicating failure.
     *
     * @param protocolVersion the negotiated protocol version.
     * @param code the response code.
     * @return the new response.
     */
    public static ConnectionResponse createResponse(ProtocolVersion protocolVersion, ResponseCode code) {
        // Failure responses carry no session id or token and use -1 as the ping period, matching
        // what the deserialiser builds for a non-success code.
        return new ConnectionResponse(
            code,
            null,
            null,
            protocolVersion,
            -1L,
            0);
    }

    /**
     * Only RECONNECTED and RECONNECTED_WITH_MESSAGE_LOSS pass; the code is returned unchanged, so
     * this only validates.
     */
    private static ResponseCode reconnectResponseCodeForProtocol(ResponseCode code) {
        if (code == ResponseCode.RECONNECTED_WITH_MESSAGE_LOSS || code == ResponseCode.RECONNECTED) {
            return code;
        } else {
            throw new IllegalArgumentException("Unknown reconnection code: " + code);
        }
    }

    private final ResponseCode code;
    private final InternalSessionId sessionId;
    private final ProtocolVersion protocolVersion;
    private final long systemPingPeriod;
    private final int recoverySequence;
    private final SessionToken sessionToken;

    /**
     * Constructor. Use the factory methods from outside this package.
     *
     * @param code the response code.
     * @param sessionId the session id.
     * @param sessionToken the session token.
     * @param protocolVersion the negotiated protocol version.
     * @param systemPingPeriod the maximum system ping period.
     * @param recoverySequence the recovery sequence number.
     */
    /* package */ ConnectionResponse(
            ResponseCode code,
            InternalSessionId sessionId,
            SessionToken sessionToken,
            ProtocolVersion protocolVersion,
            long systemPingPeriod,
            int recoverySequence) {

        this.code = code;
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
        this.protocolVersion = protocolVersion;
        this.systemPingPeriod = systemPingPeriod;
        this.recoverySequence = recoverySequence;
    }

    /**
     * @return the session id.
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the session token.
     */
    public SessionToken getSessionToken() {
        return sessionToken;
    }

    /**
     * @return the response code.
     */
    public ResponseCode getCode() {
        return code;
    }

    /**
     * @return the protocol version.
     */
    public ProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * @return the maximum system ping period.
     */
    public long getSystemPingPeriod() {
        return systemPingPeriod;
    }

    /**
     * @return the recovery sequence number.
     * @throws IllegalStateException if the response is not a successful reconnection response
     */
    public int getRecoverySequence() throws IllegalStateException {
        // RECONNECTED_WITH_MESSAGE_LOSS also throws here, even though it is a success code; only a
        // full reconnection has a meaningful sequence.
        if (code != ResponseCode.RECONNECTED) {
            throw new IllegalStateException("Response code : " + code);
        } else {
            return recoverySequence;
        }
    }

    @Override
    public String toString() {
        // Session id may be null for failure responses; String.format prints it as "null".
        return String.format("%s %s session %s", code.toString(), getProtocolVersion(), getSessionId());
    }
}
