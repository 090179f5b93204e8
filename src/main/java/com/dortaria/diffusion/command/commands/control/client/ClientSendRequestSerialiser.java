/*
 * Converts a client send request to and from a stream by handing each part to its own serialiser.
 * The layout is topic path, content, session id, then send options, in that order for both write
 * and readUnchecked. The three part serialisers are supplied through the constructor and kept for
 * the serialiser's lifetime.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;
import com.dortaria.diffusion.types.SendOptionsSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link ClientSendRequest}.
 */
@CommandSerialiser(spec = "client-send-request", valueType = ClientSendRequest.class)
public class ClientSendRequestSerialiser extends AbstractSerialiser<ClientSendRequest> {

    /**
     * Used for the content part in both directions, so the same serialiser reads what it wrote.
     */
    private final ContentSerialiser contentSerialiser;
    private final SessionIdSerialiser sessionSerialiser;
    private final SendOptionsSerialiser optionsSerialiser;

    /**
     * Create a new serialiser.
     *
     * @param contentSerialiser the serialiser to use for content
     * @param sessionSerialiser the serialiser to use for session ids
     * @param optionsSerialiser the serialiser to use for send options
     */
    public ClientSendRequestSerialiser(
        ContentSerialiser contentSerialiser,
        SessionIdSerialiser sessionSerialiser,
        SendOptionsSerialiser optionsSerialiser) {
        this.contentSerialiser = contentSerialiser;
        this.sessionSerialiser = sessionSerialiser;
        this.optionsSerialiser = optionsSerialiser;
    }

    @Override
    public ClientSendRequest readUnchecked(InputStream inputStream) throws IOException {
        // The stream order differs from the ClientSendRequest constructor's argument order, which
        // puts the session first. So the values are read into locals and then passed in
        // constructor order.
        final String topicPath = EncodedDataCodec.readString(inputStream);
        final Content content = contentSerialiser.read(inputStream);
        final InternalSessionId session = sessionSerialiser.read(inputStream);
        final SendOptions options = optionsSerialiser.read(inputStream);
        return new ClientSendRequest(session, topicPath, content, options);
    }

    @Override
    public void write(OutputStream outputStream, ClientSendRequest object) throws IOException {
        // Must match readUnchecked field for field: topic, content, session, options.
        EncodedDataCodec.writeString(outputStream, object.getTopicPath());
        contentSerialiser.write(outputStream, object.getContent());
        sessionSerialiser.write(outputStream, object.getSession());
        optionsSerialiser.write(outputStream, object.getSendOptions());
    }

}
