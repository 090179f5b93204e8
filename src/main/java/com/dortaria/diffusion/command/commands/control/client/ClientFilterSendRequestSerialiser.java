/*
 * Converts a message for the sessions matching a filter to and from a byte stream. The fields are
 * laid out as session filter, topic path, content, then send options. readUnchecked and write must
 * keep that same order. The content and options encodings are delegated to the two serialisers
 * given at construction.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.content.Content;
import com.dortaria.diffusion.client.types.SendOptions;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.content.ContentSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.types.SendOptionsSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for messages to send to clients.
 */
@CommandSerialiser(spec = "client-filter-send-request", valueType = ClientFilterSendRequest.class)
public final class ClientFilterSendRequestSerialiser extends AbstractSerialiser<ClientFilterSendRequest> {

    /**
     * Content serialiser.
     */
    private final ContentSerialiser theContentSerialiser;

    /**
     * SendOptions serialiser.
     */
    private final SendOptionsSerialiser theSendOptionsSerialiser;


    /**
     * Constructor.
     *
     * @param theContentSerialiser content serialiser.
     * @param theSendOptionsSerialiser send options serialiser.
     */
    public ClientFilterSendRequestSerialiser(
            ContentSerialiser theContentSerialiser,
            SendOptionsSerialiser theSendOptionsSerialiser) {
        // The same delegate serialisers are used for every request this instance reads or writes,
        // and this class holds no other state.
        this.theContentSerialiser = theContentSerialiser;
        this.theSendOptionsSerialiser = theSendOptionsSerialiser;
    }


    @Override
    public ClientFilterSendRequest readUnchecked(InputStream stream) throws IOException {
        String sessionFilter = EncodedDataCodec.readString(stream);
        // The filter and the topic path are both plain strings. Reordering them on one side only
        // would still parse but would swap the two values.
        String topicPath = EncodedDataCodec.readString(stream);
        Content content = theContentSerialiser.read(stream);
        // Options are read only after the content serialiser has consumed the whole content,
        // because the delegates read sequentially from the same stream.
        SendOptions options = theSendOptionsSerialiser.read(stream);
        return new ClientFilterSendRequest(sessionFilter, topicPath, content, options);
    }


    @Override
    public void write(OutputStream stream, ClientFilterSendRequest request) throws IOException {
        // Each write call mirrors one read in readUnchecked, field for field and in the same
        // order.
        EncodedDataCodec.writeString(stream, request.getSessionFilter());
        EncodedDataCodec.writeString(stream, request.getTopicPath());
        theContentSerialiser.write(stream, request.getContent());
        theSendOptionsSerialiser.write(stream, request.getSendOptions());
    }
}
