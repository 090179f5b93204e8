/*
 * Encodes a MissingTopicPropagationRequest as a session id, written by the injected session id
 * serialiser, followed by the selector expression string. It reads them back in the same order to
 * rebuild the request. No conversation id is written, unlike in the missing-topic request
 * serialiser.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link MissingTopicPropagationRequest}.
 *
 */
@CommandSerialiser(
    spec = "missing-topic-propagation-request",
    valueType = MissingTopicPropagationRequest.class
)
@Immutable
public final class MissingTopicPropagationRequestSerialiser
    extends AbstractSerialiser<MissingTopicPropagationRequest> {

    /**
     * Owns the session id part of the wire format, so swapping it changes the layout in both
     * directions.
     */
    private final SessionIdSerialiser sessionIdSerialiser;

    /**
     * Constructor.
     *
     * @param sessionIdSerialiser the serialiser for session objects
     */
    public MissingTopicPropagationRequestSerialiser(final SessionIdSerialiser sessionIdSerialiser) {
        this.sessionIdSerialiser = sessionIdSerialiser;
    }

    @Override
    public MissingTopicPropagationRequest readUnchecked(InputStream inputStream) throws IOException {
        // The session id comes first because write emits it before the selector string.
        final InternalSessionId sessionId = sessionIdSerialiser.read(inputStream);
        final String selectorExpression = EncodedDataCodec.readString(inputStream);
        return new MissingTopicPropagationRequest(sessionId, selectorExpression);
    }

    @Override
    public void write(OutputStream outputStream, MissingTopicPropagationRequest missingTopicRequest) throws IOException {
        sessionIdSerialiser.write(outputStream, missingTopicRequest.getSessionId());
        // The selector string is the last field, so readUnchecked reads nothing after it.
        EncodedDataCodec.writeString(outputStream, missingTopicRequest.getSelectorExpression());
    }
}
