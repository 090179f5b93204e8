package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for class {@link SessionPropertiesEventBatch}.
 */
@Immutable
abstract class AbstractSessionPropertiesEventBatchSerialiser
    extends AbstractSerialiser<SessionPropertiesEventBatch> {

    /**
     * The serialiser for the event context.
     */
    private final ConversationIdSerialiser conversationIdSerialiser;

    /**
     * The serialiser for the events.
     */
    private final SessionPropertiesEventSerialiser eventSerialiser;

    /**
     * Creates a new instance of this class.
     *
     * @param eventSerialiser the serialiser for the events.
     * @param conversationIdSerialiser the serialiser for the event context information.
     */
    AbstractSessionPropertiesEventBatchSerialiser(
        SessionPropertiesEventSerialiser eventSerialiser,
        ConversationIdSerialiser conversationIdSerialiser) {

        this.conversationIdSerialiser = conversationIdSerialiser;
        this.eventSerialiser = eventSerialiser;
    }

    /**
     * The wire layout is the conversation ID context, then the event collection. readUnchecked
     * reads in the same order, and reordering either side breaks peers that read this format.
     */
    @Override
    public final void write(OutputStream stream, SessionPropertiesEventBatch value) throws IOException {
        conversationIdSerialiser.write(stream, value.getContext());
        writeCollection(stream, eventSerialiser, value.getEvents());
    }

    @Override
    protected final SessionPropertiesEventBatch readUnchecked(InputStream stream) throws IOException {
        final ConversationId context = conversationIdSerialiser.read(stream);
        // Events come back as a List, in the order writeCollection wrote them.
        final List<SessionPropertiesEvent> events = readList(stream, eventSerialiser);
        return new SessionPropertiesEventBatch(context, events);
    }

}
