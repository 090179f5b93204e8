/*
 * Encodes a fetch request as the selector expression string followed by the conversation id, with
 * the id handled by the injected conversation id serialiser. write and readUnchecked must keep
 * this same field order.
 */
package com.dortaria.diffusion.command.commands.fetch;

import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readString;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeString;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

@CommandSerialiser(spec = "fetch-request", valueType = FetchRequest.class)
@Immutable
public final class FetchRequestSerialiser extends AbstractSerialiser<FetchRequest> {

    /**
     * This is the serialiser's only state, shared by every read and write.
     */
    private final ConversationIdSerialiser cidSerialiser;

    /**
     * Constructor.
     */
    public FetchRequestSerialiser(ConversationIdSerialiser cidSerialiser) {
        this.cidSerialiser = cidSerialiser;
    }

    @Override
    public FetchRequest readUnchecked(InputStream inputStream) throws IOException {
        final String selectorExpression = readString(inputStream);
        // The id is read second because write emits the selector first. This is the reverse of the
        // order TopicNotificationSelectionSerialiser uses, so the two encodings are not
        // interchangeable.
        final ConversationId conversationId = cidSerialiser.read(inputStream);
        return new FetchRequest(selectorExpression, conversationId);
    }

    @Override
    public void write(OutputStream outputStream, FetchRequest request) throws IOException {
        writeString(outputStream, request.getSelectorExpression());
        cidSerialiser.write(outputStream, request.getConversationID());
    }
}
