/*
 * Decodes a connection or reconnection response from a byte buffer in a fixed order: a '#' prefix
 * byte, a protocol version byte, a response code byte and, for success codes only, the session id,
 * the session token, the ping period and possibly a recovery sequence. The result is either a
 * ConnectionResponse or a DeserialisationResult: a wrong prefix, an unknown protocol version or an
 * unmapped code gives UNRECOGNISED, and a token reader reporting insufficient data gives
 * INSUFFICIENT_DATA.
 */
package com.dortaria.diffusion.comms.connection.response;

import com.dortaria.diffusion.clients.token.SessionToken;
import com.dortaria.diffusion.clients.token.impl.SessionTokenByteBufferDeserialiser;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.io.bytebuffer.serialisation.AbstractByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.ByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.DeserialisationException;
import com.dortaria.diffusion.session.impl.SessionIdImpl;

import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * A {@link ByteBufferDeserialiser} for connection response messages.
 *
 */
@Immutable
public final class ConnectionResponseDeserialiser extends AbstractByteBufferDeserialiser {
    private final ByteBufferDeserialiser tokenDeserialiser = new SessionTokenByteBufferDeserialiser();

    @Override
    @SuppressWarnings("MagicNumber")
    public Object doRead(ByteBuffer byteBuffer) throws DeserialisationException {
        // Message prefix
        if (byteBuffer.get() != '#') {
            return ByteBufferDeserialiser.DeserialisationResult.UNRECOGNISED;
        }

        // Correct protocol version
        final ProtocolVersion protocolVersion = ProtocolVersion.fromByte(byteBuffer.get());
        if (protocolVersion == ProtocolVersion.UNKNOWN_EARLY_VERSION
                || protocolVersion == ProtocolVersion.UNKNOWN_LATER_VERSION) {
            return ByteBufferDeserialiser.DeserialisationResult.UNRECOGNISED;
        }

        final ResponseCode code;
        try {
            // fromByte throws IllegalArgumentException for a byte with no mapped code, and that is
            // turned into UNRECOGNISED here.
            code = ResponseCode.fromByte(byteBuffer.get());
        } catch (IllegalArgumentException e) {
            return ByteBufferDeserialiser.DeserialisationResult.UNRECOGNISED;
        }

        // Only OK, RECONNECTED and RECONNECTED_WITH_MESSAGE_LOSS have the SUCCESS type; DOWNGRADE
        // and every failure code read nothing past the code byte.
        if (code.isSuccess()) {
            final SessionIdImpl sessionId = new SessionIdImpl(byteBuffer.getLong(), byteBuffer.getLong());
            final Object token = tokenDeserialiser.read(byteBuffer);
            if (ByteBufferDeserialiser.DeserialisationResult.decode(token)
                    == ByteBufferDeserialiser.DeserialisationResult.INSUFFICIENT_DATA) {
                return ByteBufferDeserialiser.DeserialisationResult.INSUFFICIENT_DATA;
            }

            final long systemPingPeriod = byteBuffer.getLong();
            // The int is on the wire only for RECONNECTED: a code byte of 105 reads it, while 106
            // leaves it 0. This matches getRecoverySequence, which answers only for RECONNECTED.
            final int recoverySequence = code == ResponseCode.RECONNECTED ? byteBuffer.getInt() : 0;

            return new ConnectionResponse(
                    code,
                    sessionId,
                    (SessionToken) ByteBufferDeserialiser.DeserialisationResult.deserialisedValue(token),
                    protocolVersion,
                    systemPingPeriod,
                    recoverySequence);
        }

        // Non-success codes get the same null session, null token and -1 ping period that
        // createResponse uses.
        return new ConnectionResponse(code, null, null, protocolVersion, -1L, 0);
    }
}
