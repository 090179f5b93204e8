/*
 * Converts a request that forwards a message from one session to a topic path to and from a byte
 * stream. The request also carries that session's properties and a conversation ID. The layout is
 * topic path, content, session ID, send options, property map, then conversation ID, and write and
 * readUnchecked both follow it. Each part other than the strings and the map goes through one of
 * the four serialisers given at construction. Reading rebuilds the request through the
 * six-argument constructor, so the conversation ID is restored along with the other fields.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;
import com.dortaria.diffusion.types.SendOptionsSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Serialiser for local client control messages.
 */
@CommandSerialiser(spec = "client-forward-send-request",
    valueType = ClientForwardSendRequest.class)
public class ClientForwardSendRequestSerialiser extends AbstractSerialiser<ClientForwardSendRequest> {
    /**
     * Serialiser for {@link Content}.
     */
    private final ContentSerialiser contentSerialiser;

    /**
     * Serialiser for {@link InternalSessionId}.
     */
    private final SessionIdSerialiser sessionSerialiser;

    /**
     * Serialiser for {@link SendOptions}.
     */
    private final SendOptionsSerialiser optionsSerialiser;

    /**
     * Conversation ID serialiser.
     */
    private final ConversationIdSerialiser conversationIDSerialiser;


    /**
     * Constructor.
     *
     * @param contentSerialiser message serialiser.
     * @param sessionSerialiser session serialiser.
     * @param optionsSerialiser send options serialiser.
     * @param conversationIDSerialiser conversation ID serialiser.
     */
    public ClientForwardSendRequestSerialiser(ContentSerialiser contentSerialiser,
        SessionIdSerialiser sessionSerialiser, SendOptionsSerialiser optionsSerialiser,
        ConversationIdSerialiser conversationIDSerialiser) {
        // Each delegate is used for exactly one field, and the same instances serve every request
        // this serialiser handles.
        this.contentSerialiser = contentSerialiser;
        this.sessionSerialiser = sessionSerialiser;
        this.optionsSerialiser = optionsSerialiser;
        this.conversationIDSerialiser = conversationIDSerialiser;
    }


    @Override
    public ClientForwardSendRequest readUnchecked(InputStream stream) throws IOException {
        // The stream order differs from the constructor's argument order. The session ID is third
        // on the stream but first in the constructor, so every field is read into a local first
        // and then passed in constructor position.
        final String topicPath = EncodedDataCodec.readString(stream);
        final Content content = contentSerialiser.read(stream);
        final InternalSessionId session = sessionSerialiser.read(stream);
        final SendOptions options = optionsSerialiser.read(stream);
        // The property map uses the inherited string-map reader, which pairs with writeStringMap
        // in write.
        final Map<String, String> sessionProperties = readStringMap(stream);
        final ConversationId conversationId = conversationIDSerialiser.read(stream);
        // The last argument becomes the request's context, so a conversation ID that was written
        // is carried through to the rebuilt request.
        return new ClientForwardSendRequest(
                session,
                topicPath,
                content,
                options,
                sessionProperties,
                conversationId);
    }


    @Override
    public void write(OutputStream stream, ClientForwardSendRequest request) throws IOException {
        // The topic path is written before the content. This matches readUnchecked, which reads a
        // string before handing the stream to the content serialiser.
        EncodedDataCodec.writeString(stream, request.getTopicPath());
        contentSerialiser.write(stream, request.getContent());
        sessionSerialiser.write(stream, request.getSession());
        optionsSerialiser.write(stream, request.getSendOptions());
        writeStringMap(stream, request.getSessionProperties());
        // The request's context is written last, so it pairs with the conversation ID read at the
        // end of readUnchecked.
        conversationIDSerialiser.write(stream, request.getContext());
    }
}
