/*
 * Encodes a conversation id as its 64-bit numeric value and decodes it by wrapping the value read
 * in a new ConversationId.
 */
package com.dortaria.diffusion.conversation;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for conversation ids.
 *
 */
@CommandSerialiser(spec = "conversation-id", valueType = ConversationId.class)
@Immutable
public final class ConversationIdSerialiser extends AbstractSerialiser<ConversationId> {

    @Override
    public void write(OutputStream out, ConversationId value) throws IOException {
        // The whole long is written, so generated ids and the one-way id 0 both round-trip
        // unchanged.
        EncodedDataCodec.writeInt64(out, value.getId());
    }

    @Override
    public ConversationId readUnchecked(InputStream in) throws IOException {
        // Accepts any long read, including zero and negative values, because no range check is
        // made here.
        return new ConversationId(EncodedDataCodec.readInt64(in));
    }

}
