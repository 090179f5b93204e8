/*
 * Converts TopicDescendantEvent values to and from bytes as three fields in fixed order: the
 * conversation id through the injected ConversationIdSerialiser, the topic path as an encoded
 * string, then the notification type as one byte through InternalNotificationEvent.TYPE_CONVERTER.
 * No topic specification is written, since a descendant event always reports a null specification.
 * Reading takes the fields back in the same order, so write and readUnchecked must change
 * together.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicNotifications.TopicNotificationListener.NotificationType;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link TopicDescendantEvent}s.
 *
 */
@CommandSerialiser(spec = "topic-descendant-event", valueType = TopicDescendantEvent.class)
@Immutable
public final class TopicDescendantEventSerialiser extends AbstractSerialiser<TopicDescendantEvent> {

    /** The serialiser to be used for {@link ConversationId}s. */
    private final ConversationIdSerialiser conversationIdSerialiser;

    /**
     * Constructor.
     *
     * @param conversationIdSerialiser The serialiser to use for
     *                                 {@link ConversationId}'s.
     */
    public TopicDescendantEventSerialiser(final ConversationIdSerialiser conversationIdSerialiser) {
        this.conversationIdSerialiser = conversationIdSerialiser;
    }

    @Override
    public void write(final OutputStream stream, final TopicDescendantEvent event)
        throws IOException {
        conversationIdSerialiser.write(stream, event.getCid());
        EncodedDataCodec.writeString(stream, event.getTopicPath());
        // The type is narrowed to a single byte by the shared converter, the same one the read
        // side uses to turn the byte back into a NotificationType.
        EncodedDataCodec.writeByte(stream,
            InternalNotificationEvent.TYPE_CONVERTER.toByte(
                event.getEventType()));
    }

    @Override
    protected TopicDescendantEvent readUnchecked(final InputStream stream)
        throws IOException {
        final ConversationId id = conversationIdSerialiser.read(stream);
        final String path = EncodedDataCodec.readString(stream);
        final NotificationType type = InternalNotificationEvent.TYPE_CONVERTER
            .fromByte(EncodedDataCodec.readByte(stream));
        // The rebuilt event has no specification to restore, matching what TopicDescendantEvent
        // returns.
        return new TopicDescendantEvent(id, path, type);
    }
}
