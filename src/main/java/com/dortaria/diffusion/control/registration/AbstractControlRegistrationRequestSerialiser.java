package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Base class for request serialisers.
 *
 * @param <T> Type
 * @param <K> Parameter type
 */
@Immutable
abstract class AbstractControlRegistrationRequestSerialiser<T extends ControlRegistrationRequest<K>, K extends ControlRegistrationParameters>
        extends AbstractSerialiser<T> {

    private final Serialiser<K> keySerialiser;
    private final ConversationIdSerialiser conversationIDSerialiser;

    AbstractControlRegistrationRequestSerialiser(Serialiser<K> keySerialiser,
            ConversationIdSerialiser conversationIDSerialiser) {
        this.keySerialiser = keySerialiser;
        this.conversationIDSerialiser = conversationIDSerialiser;
    }

    @Override
    public void write(OutputStream stream, T value) throws IOException {
        // Parameters go before the conversation ID; readUnchecked reads them back in the same
        // order.
        keySerialiser.write(stream, value.getParameters());
        conversationIDSerialiser.write(stream, value.getConversationID());
    }

    @Override
    public final T readUnchecked(InputStream stream) throws IOException {
        // Order must mirror write: parameters first, then conversation ID.
        K key = keySerialiser.read(stream);
        ConversationId cid = conversationIDSerialiser.read(stream);
        // The stream is passed on so a subclass could read further fields, though the shown
        // subclasses only construct the request.
        return completeRead(stream, key, cid);
    }

    /**
     * Complete reading from the stream.
     *
     * @param stream the stream
     * @param key the key
     * @param conversationId the conversation ID
     * @return the registration request T
     * @throws IOException if something goes wrong
     */
    protected abstract T completeRead(
            InputStream stream,
            K key,
            ConversationId conversationId) throws IOException;
}
