/*
 * Converts TopicEventRequest values to and from bytes: the topic path as an encoded string, the
 * event type as one byte, then the request's conversation context through the injected
 * ConversationIdSerialiser. A static converter fixed in this class gives the byte values for the
 * two event types, and both directions use it, so changing a code changes the wire format both
 * ways. The read side rebuilds the request with the three-argument constructor so the context
 * travels with it.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.command.commands.control.topics.TopicEventRequest.TopicEventType;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for a {@link TopicEventRequest}.
 */
@CommandSerialiser(spec = "topic-event-request", valueType = TopicEventRequest.class)
@Immutable
public final class TopicEventRequestSerialiser extends AbstractSerialiser<
    TopicEventRequest> {

    /** {@link EnumConverter} for {@link TopicEventType}. */
    private static final EnumConverter<TopicEventType> TOPIC_EVENT_TYPE_CONVERTER = new EnumConverter.Builder<>(
        TopicEventType.class).bimap(0, TopicEventType.NO_SUBSCRIBERS)
        .bimap(1, TopicEventType.HAS_SUBSCRIBERS).build();

    /** Cached for write and read operations. */
    private final ConversationIdSerialiser conversationIDSerialiser;

    /**
     * @param conversationIDSerialiser Serialiser for {@link ConversationId}.
     */
    public TopicEventRequestSerialiser(
        final ConversationIdSerialiser conversationIDSerialiser) {
        this.conversationIDSerialiser = conversationIDSerialiser;
    }

    @Override
    public void write(final OutputStream os, final TopicEventRequest request)
        throws IOException {

        EncodedDataCodec.writeString(os, request.getTopicPath());
        // A HAS_SUBSCRIBERS request is written as byte 1 and NO_SUBSCRIBERS as byte 0.
        EncodedDataCodec.writeByte(os,
            TOPIC_EVENT_TYPE_CONVERTER.toByte(request.getEventType()));

        // The context is written last, after the type byte, and read back in that same position.
        conversationIDSerialiser.write(os, request.getContext());
    }

    @Override
    protected TopicEventRequest readUnchecked(final InputStream is)
        throws IOException {

        final String topicPath = EncodedDataCodec.readString(is);
        final TopicEventType eventType = TOPIC_EVENT_TYPE_CONVERTER
            .fromByte(EncodedDataCodec.readByte(is));

        final ConversationId context = conversationIDSerialiser.read(is);
        // Using the three-argument constructor keeps the decoded context; the two-argument
        // constructor would leave it null.
        return new TopicEventRequest(topicPath, eventType, context);
    }
}
