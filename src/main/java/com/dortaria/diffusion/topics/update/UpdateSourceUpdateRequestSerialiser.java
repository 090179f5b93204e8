/*
 * Writes an UpdateSourceUpdateRequest as three fields in sequence: the conversation id through the
 * injected conversation id serialiser, the topic path as an encoded string, and the update through
 * the injected update serialiser. Reading consumes the same three fields in the same order, so
 * write and readUnchecked must be changed together.
 */
package com.dortaria.diffusion.topics.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.update.UpdateSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link UpdateSourceUpdateRequest} instances.
 *
 */
@Immutable
@CommandSerialiser(
    spec = "update-source-update-request",
    valueType = UpdateSourceUpdateRequest.class)
public final class UpdateSourceUpdateRequestSerialiser
    extends AbstractSerialiser<UpdateSourceUpdateRequest> {

    /**
     * Both collaborators come from the constructor and are used for both writing and reading, so a
     * reader must be built with serialisers that match the writer's.
     */
    private final ConversationIdSerialiser theConversationIdSerailiser;
    private final UpdateSerialiser theUpdateSerailiser;

    /**
     * Constructor.
     *
     * @param conversationIdSerialiser {@link ConversationIdSerialiser}, not null
     * @param updateSerialiser {@link UpdateSerialiser}, not null
     */
    public UpdateSourceUpdateRequestSerialiser(
        final ConversationIdSerialiser conversationIdSerialiser,
        final UpdateSerialiser updateSerialiser) {
        theConversationIdSerailiser = conversationIdSerialiser;
        theUpdateSerailiser = updateSerialiser;
    }

    @Override
    public void write(final OutputStream os, final UpdateSourceUpdateRequest request) throws IOException {
        theConversationIdSerailiser.write(os, request.getConversationId());
        EncodedDataCodec.writeString(os, request.getTopicPath());
        // The update goes last with no length prefix of its own, so it ends wherever the update
        // serialiser stops writing.
        theUpdateSerailiser.write(os, request.getUpdate());
    }

    @Override
    protected UpdateSourceUpdateRequest readUnchecked(final InputStream is) throws IOException {
        // Java evaluates constructor arguments left to right, so the reads happen in the same
        // order as write: id, then path, then update.
        return new UpdateSourceUpdateRequest(
            theConversationIdSerailiser.read(is),
            EncodedDataCodec.readString(is),
            theUpdateSerailiser.read(is));
    }

}
