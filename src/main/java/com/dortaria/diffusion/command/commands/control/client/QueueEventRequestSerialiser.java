package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * A Data IO {@link Serialiser} for a {@link QueueEventRequest}.
 *
 *
 */
@CommandSerialiser(
    spec = "queue-event-request",
    valueType = QueueEventRequest.class)
@Immutable
public final class QueueEventRequestSerialiser
    extends AbstractSerialiser<QueueEventRequest> {

    /** The serialiser to marshal {@link QueueEvent} objects */
    private final QueueEventSerialiser queueEventSerialiser;
    /** The serialiser to marshal {@link InternalSessionId} objects */
    private final SessionIdSerialiser sonIdSerialiser;
    /** The serialiser to marshal {@link MessageQueuePolicy} objects */
    private final MessageQueuePolicySerialiser messageQueuePolicySerialiser;
    /** The serialiser to marshal {@link ConversationId} objects */
    private final ConversationIdSerialiser conversationIdSerialiser;

    /**
     * Constructor.
     *
     * @param queueEventSerialiser
     *            the serialiser to read/write {@link QueueEvent} objects
     * @param sonIdSerialiser
     *            the serialiser to read/write {@link InternalSessionId}
     *            objects
     * @param messageQueuePolicySerialiser
     *            the serialiser to read/write {@link MessageQueuePolicy}
     *            objects
     * @param conversationIdSerialiser
     *            the serialiser to read/write {@link ConversationId} objects
     */
    public QueueEventRequestSerialiser(
        final QueueEventSerialiser queueEventSerialiser,
        final SessionIdSerialiser sonIdSerialiser,
        final MessageQueuePolicySerialiser messageQueuePolicySerialiser,
        final ConversationIdSerialiser conversationIdSerialiser) {

        this.queueEventSerialiser = queueEventSerialiser;
        this.sonIdSerialiser = sonIdSerialiser;
        this.messageQueuePolicySerialiser = messageQueuePolicySerialiser;
        this.conversationIdSerialiser = conversationIdSerialiser;
    }

    @Override
    public QueueEventRequest readUnchecked(final InputStream in)
        throws IOException {

        // Java evaluates arguments left to right, so the reads happen in this order: event,
        // session id, policy, conversation id. This must match the order used by write.
        return new QueueEventRequest(
            queueEventSerialiser.read(in),
            sonIdSerialiser.read(in),
            messageQueuePolicySerialiser.read(in),
            conversationIdSerialiser.read(in));
    }

    @Override
    public void write(
        final OutputStream out, final QueueEventRequest value)
        throws IOException {

        // The order of these four writes is the wire format for this spec. Changing it breaks
        // readUnchecked and any peer reading the same spec.
        queueEventSerialiser.write(out, value.getQueueEvent());
        sonIdSerialiser.write(out, value.getSessionId());
        messageQueuePolicySerialiser.write(out, value.getMessageQueuePolicy());
        // The conversation id is written last, matching the position of the last argument read in
        // readUnchecked.
        conversationIdSerialiser.write(out, value.getContext());
    }
}
