/*
 * Encodes a TopicNotificationEvent as conversation id, topic path, a one-byte event type and the
 * topic specification, and decodes them back in the same order. The event type byte is mapped
 * through the TYPE_CONVERTER held by InternalNotificationEvent, so this serialiser shares that
 * converter's numbering. The conversation id and specification encodings are delegated to injected
 * serialisers.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.topics.details.TopicSpecification;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * {@link Serialiser} for instances of {@link TopicNotificationEvent}.
 */
@Immutable
/*package*/ abstract class AbstractTopicNotificationEventSerialiser
    extends AbstractSerialiser<TopicNotificationEvent> {

    private final ConversationIdSerialiser conversationIdSerialiser;
    private final Serialiser<TopicSpecification> topicSpecificationSerialiser;

    /*package*/ AbstractTopicNotificationEventSerialiser(
        final ConversationIdSerialiser conversationIdSerialiser,
        final Serialiser<TopicSpecification> topicSpecificationSerialiser) {

        this.conversationIdSerialiser = conversationIdSerialiser;
        this.topicSpecificationSerialiser = topicSpecificationSerialiser;
    }

    @Override
    public final void write(OutputStream outputStream, TopicNotificationEvent event) throws IOException {
        // The order is conversation id, path, type byte, then specification, and readUnchecked
        // relies on exactly this sequence.
        conversationIdSerialiser.write(outputStream, event.getCid());
        EncodedDataCodec.writeString(outputStream, event.getTopicPath());
        EncodedDataCodec.writeByte(outputStream, InternalNotificationEvent.TYPE_CONVERTER.toByte(event.getEventType()));
        topicSpecificationSerialiser.write(outputStream, event.getTopicSpecification());
    }

    @Override
    protected final TopicNotificationEvent readUnchecked(InputStream inputStream) throws IOException {
        final ConversationId cid = conversationIdSerialiser.read(inputStream);
        final String topicPath = EncodedDataCodec.readString(inputStream);
        // Java evaluates constructor arguments left to right, so the type byte is read before the
        // specification, matching the write order.
        return new TopicNotificationEvent(cid, topicPath,
            InternalNotificationEvent.TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(inputStream)),
            topicSpecificationSerialiser.read(inputStream));
    }
}
