/*
 * Converts TopicEventRegistrationRequest values to and from bytes as a topic path string followed
 * by a conversation id written through the injected ConversationIdSerialiser. The only state is
 * that final serialiser reference. Write and readUnchecked must keep the same field order, or the
 * path bytes would be read as a conversation id.
 */
package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.ThreadSafe;

/**
 * Serialiser converting topic event registration commands to and from their
 * binary representation.
 *
 */
@CommandSerialiser(spec = "topic-event-registration-request", valueType = TopicEventRegistrationRequest.class)
@Immutable
@ThreadSafe
public final class TopicEventRegistrationRequestSerialiser
        extends AbstractSerialiser<TopicEventRegistrationRequest> {

    /** The serialiser for a conversation id. */
    private final ConversationIdSerialiser cSerialiser;

    /**
     * Create new instance.
     *
     * @param cSerialiser The serialiser for a conversation id.
     */
    public TopicEventRegistrationRequestSerialiser(final ConversationIdSerialiser cSerialiser) {
        this.cSerialiser = cSerialiser;
    }

    @Override
    public void write(final OutputStream stream, final TopicEventRegistrationRequest request) throws IOException {
        // The path comes first here, the reverse of the descendant event format, where the
        // conversation id leads.
        EncodedDataCodec.writeString(stream, request.getTopicPath());
        cSerialiser.write(stream, request.getConversationId());
    }

    @Override
    protected TopicEventRegistrationRequest readUnchecked(final InputStream stream) throws IOException {
        final String topic = EncodedDataCodec.readString(stream);
        final ConversationId id = cSerialiser.read(stream);
        // The constructor takes the id before the topic, the opposite of the wire order, so the
        // arguments appear swapped relative to the reads above.
        return new TopicEventRegistrationRequest(id, topic);
    }
}
