/*
 * Converts a RemoveTopicsRequest to and from its wire form, which is the selector expression as a
 * single encoded string and nothing else.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link RemoveTopicsRequest} messages.
 *
 */
@CommandSerialiser(spec = "remove-topics-request", valueType = RemoveTopicsRequest.class)
@Immutable
public final class RemoveTopicsRequestSerialiser
        extends AbstractSerialiser<RemoveTopicsRequest> {
    @Override
    public void write(final OutputStream stream,
        final RemoveTopicsRequest request) throws IOException {
        // The expression is the only field written, so the read side must consume exactly one
        // string.
        EncodedDataCodec.writeString(stream, request.getSelectorExpression());
    }

    @Override
    protected RemoveTopicsRequest readUnchecked(final InputStream stream)
            throws IOException {
        final String expression = EncodedDataCodec.readString(stream);
        // Reading mirrors write and rebuilds the request from that one string.
        return new RemoveTopicsRequest(expression);
    }
}
