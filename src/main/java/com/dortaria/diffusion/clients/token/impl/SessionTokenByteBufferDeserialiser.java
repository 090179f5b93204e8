package com.dortaria.diffusion.clients.token.impl;

import com.dortaria.diffusion.clients.token.SessionToken;
import com.dortaria.diffusion.io.bytebuffer.serialisation.AbstractByteBufferDeserialiser;

import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * A byte buffer deserialiser that reads session tokens.
 */
@Immutable
public final class SessionTokenByteBufferDeserialiser extends AbstractByteBufferDeserialiser {

    @Override
    public SessionToken doRead(ByteBuffer buffer) {
        // Session tokens are read as a fixed 24 bytes
        byte[] token = new byte[24];
        // Advances the buffer position by 24. If fewer bytes remain, this throws
        // BufferUnderflowException and no token is created.
        buffer.get(token);
        return new SessionTokenImpl(token);
    }
}
