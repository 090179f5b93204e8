/*
 * Writes and reads an update source registration request as its conversation id followed by the
 * topic path string. The id goes through an injected conversation id serialiser and the path
 * through EncodedDataCodec.
 */
package com.dortaria.diffusion.topics.update.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@CommandSerialiser(spec = "update-source-registration-request", valueType = UpdateSourceRegistrationRequest.class)
public class UpdateSourceRegistrationRequestSerialiser extends AbstractSerialiser<UpdateSourceRegistrationRequest> {
    private final ConversationIdSerialiser cSerialiser;

    /**
     * Constructor
     * 
     * @param cSerialiser
     */
    public UpdateSourceRegistrationRequestSerialiser(ConversationIdSerialiser cSerialiser) {
        this.cSerialiser = cSerialiser;
    }

    @Override
    public void write(OutputStream out, UpdateSourceRegistrationRequest request) throws IOException {
        // The id must be written before the path because readUnchecked reads them in that order.
        // Swapping the order on one side only would misread the stream.
        cSerialiser.write(out, request.getConversationId());
        EncodedDataCodec.writeString(out, request.getTopicPath());
    }

    @Override
    protected UpdateSourceRegistrationRequest readUnchecked(InputStream in) throws IOException {
        // Rebuilds the request from the id and the path in the same order they were written.
        ConversationId cid = cSerialiser.read(in);
        String topicPath = EncodedDataCodec.readString(in);
        return new UpdateSourceRegistrationRequest(cid, topicPath);
    }
}
