/*
 * Encodes a MissingTopicRequest as session id, selector expression and conversation id, in that
 * order, and reads them back in the same order. Session and conversation ids go through injected
 * serialisers. On write the conversation id is taken from the request's context, and on read it is
 * passed to the three-argument constructor, so it travels with the request across the wire.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link MissingTopicRequest}.
 *
 */
@CommandSerialiser(spec = "missing-topic-request", valueType = MissingTopicRequest.class)
@Immutable
public final class MissingTopicRequestSerialiser extends AbstractSerialiser<MissingTopicRequest> {

    /**
     * Writes and reads the leading session id field.
     */
    private final SessionIdSerialiser sessionIdSerialiser;
    /**
     * Handles the trailing field, which holds the request's context on write and the conversation
     * id on read.
     */
    private final ConversationIdSerialiser conversationIDSerialiser;

    /**
     * Constructor.
     *
     * @param sessionIdSerialiser the serialiser for session objects
     * @param conversationIDSerialiser the serialiser for conversation Ids
     */
    public MissingTopicRequestSerialiser(
        final SessionIdSerialiser sessionIdSerialiser,
        final ConversationIdSerialiser conversationIDSerialiser) {
        this.sessionIdSerialiser = sessionIdSerialiser;
        this.conversationIDSerialiser = conversationIDSerialiser;
    }

    @Override
    public MissingTopicRequest readUnchecked(InputStream inputStream) throws IOException {
        // Fields are read in write order: session id, then the selector string, then the
        // conversation id.
        final InternalSessionId sessionId = sessionIdSerialiser.read(inputStream);
        final String selectorExpression = EncodedDataCodec.readString(inputStream);
        // Read last, matching its position after the selector string in write.
        final ConversationId conversationId = conversationIDSerialiser.read(inputStream);
        return new MissingTopicRequest(sessionId, selectorExpression, conversationId);
    }

    @Override
    public void write(OutputStream outputStream, MissingTopicRequest missingTopicRequest) throws IOException {
        sessionIdSerialiser.write(outputStream, missingTopicRequest.getSessionId());
        EncodedDataCodec.writeString(outputStream, missingTopicRequest.getSelectorExpression());
        // The request's context is written with the conversation id serialiser, and the reading
        // side passes the decoded value to the constructor that sets it again.
        conversationIDSerialiser.write(outputStream, missingTopicRequest.getContext());
    }
}
