/*
 * Writes and reads an update source deregistration request as its conversation id alone, handing
 * both directions to an injected conversation id serialiser. The stream carries no other field, so
 * the request is rebuilt from the id by itself.
 */
package com.dortaria.diffusion.topics.update.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@CommandSerialiser(spec = "update-source-deregistration-request", valueType = UpdateSourceDeregistrationRequest.class)
public class UpdateSourceDeregistrationRequestSerialiser extends AbstractSerialiser<UpdateSourceDeregistrationRequest> {
    private final ConversationIdSerialiser cSerialiser;

    /**
     * Constructor
     * 
     * @param cSerialiser
     */
    public UpdateSourceDeregistrationRequestSerialiser(ConversationIdSerialiser cSerialiser) {
        this.cSerialiser = cSerialiser;
    }

    @Override
    public void write(OutputStream out, UpdateSourceDeregistrationRequest request) throws IOException {
        // The conversation id is the only field on the wire, so whatever cSerialiser writes here
        // is exactly what readUnchecked reads back.
        cSerialiser.write(out, request.getConversationId());
    }

    @Override
    protected UpdateSourceDeregistrationRequest readUnchecked(InputStream in) throws IOException {
        ConversationId cid = cSerialiser.read(in);
        return new UpdateSourceDeregistrationRequest(cid);
    }
}
