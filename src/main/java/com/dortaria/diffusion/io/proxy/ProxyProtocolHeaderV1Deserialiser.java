package com.dortaria.diffusion.io.proxy;

import com.dortaria.diffusion.io.bytebuffer.serialisation.AbstractByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.ByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.DeserialisationException;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * Utility for deserialising a text headers from the Proxy Protocol version 1.
 */
@Immutable
public final class ProxyProtocolHeaderV1Deserialiser extends AbstractByteBufferDeserialiser {

    /**
     * Instance of the deserialiser.
     */
    public static final ByteBufferDeserialiser INSTANCE = new ProxyProtocolHeaderV1Deserialiser();

    /**
     * A version 1 header starts with the ASCII text PROXY; it is matched only to reject it with an
     * explicit error.
     */
    private final static byte[] PLAIN_SIGNATURE = new byte[] {
        (byte) 'P',
        (byte) 'R',
        (byte) 'O',
        (byte) 'X',
        (byte) 'Y'
    };

    private ProxyProtocolHeaderV1Deserialiser() {
    }

    /**
     * Consumes the plain text signature and rejects the header as unsupported once it is read; returns
     * {@code UNRECOGNISED} at the first byte that does not match the signature.
     */
    @Override
    protected Object doRead(ByteBuffer buffer) throws BufferUnderflowException, DeserialisationException {
        if (buffer.remaining() < PLAIN_SIGNATURE.length) {
            return DeserialisationResult.INSUFFICIENT_DATA;
        }
        else {
            // Any mismatch returns UNRECOGNISED, so input that is not version 1 can still be
            // handed to other deserialisers.
            for (byte c : PLAIN_SIGNATURE) {
                if (buffer.get() != c) {
                    return DeserialisationResult.UNRECOGNISED;
                }
            }

            // Reached only after the full signature has matched, so other text never triggers this
            // error.
            throw new DeserialisationException("Human readable versions of the PROXY protocol are not supported");
        }
    }
}
