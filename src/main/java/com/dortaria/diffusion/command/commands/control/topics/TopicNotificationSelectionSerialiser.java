/*
 * Encodes and decodes a topic notification selection as a conversation id followed by the selector
 * expression string. The id goes through the injected conversation id serialiser and the string
 * through the shared codec.
 */
package com.dortaria.diffusion.command.commands.control.topics;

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

/**
 * A {@link CommandSerialiser} for topic notification selection
 * registration commands
 *
 */
@Immutable
@CommandSerialiser(spec = "topic-notification-selection", valueType = TopicNotificationSelection.class)
public class TopicNotificationSelectionSerialiser extends AbstractSerialiser<TopicNotificationSelection> {

    /**
     * This is the only state the serialiser holds, and every read and write uses it.
     */
    private final ConversationIdSerialiser conversationIdSerialiser;

    /**
     * Construct an instance.
     */
    public TopicNotificationSelectionSerialiser(
        ConversationIdSerialiser conversationIdSerialiser) {
        this.conversationIdSerialiser = conversationIdSerialiser;
    }

    @Override
    public void write(OutputStream outputStream, TopicNotificationSelection value)
        throws IOException {
        // The id must be written first because readUnchecked reads it first; reordering these
        // writes without the reads would misalign every later field on the stream.
        conversationIdSerialiser.write(outputStream, value.getConversationId());
        writeString(outputStream, value.getSelectorExpression());
    }

    @Override
    protected TopicNotificationSelection readUnchecked(InputStream inputStream)
        throws IOException {
        final ConversationId conversationId
            = conversationIdSerialiser.read(inputStream);
        // The selector is read only after the id has been consumed, which mirrors the write order.
        final String selectorExpression = readString(inputStream);
        return new TopicNotificationSelection(conversationId, selectorExpression);
    }

}
