/*
 * Writes and reads an update source state request as three items in a fixed order: the
 * conversation id, then the old state, then the new state. The id goes through an injected
 * conversation id serialiser, and both states go through one shared state serialiser.
 */
package com.dortaria.diffusion.topics.update.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.topics.update.UpdateSourceState;
import com.dortaria.diffusion.topics.update.UpdateSourceStateSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@CommandSerialiser(spec = "update-source-state-request", valueType = UpdateSourceStateRequest.class)
public class UpdateSourceStateRequestSerialiser extends AbstractSerialiser<UpdateSourceStateRequest> {
    private final ConversationIdSerialiser cSerialiser;
    private final Serialiser<UpdateSourceState> stateSerialiser;

    /**
     * Constructor
     * 
     * @param cSerialiser
     * @param stateSerialiser
     */
    public UpdateSourceStateRequestSerialiser(ConversationIdSerialiser cSerialiser,
        UpdateSourceStateSerialiser stateSerialiser) {
        this.cSerialiser = cSerialiser;
        this.stateSerialiser = stateSerialiser;
    }

    @Override
    public void write(OutputStream out, UpdateSourceStateRequest request) throws IOException {
        cSerialiser.write(out, request.getConversationId());
        // The old state comes before the new state. Both use the same serialiser, so nothing in
        // the stream tells them apart and order alone decides which is which.
        stateSerialiser.write(out, request.getOldState());
        stateSerialiser.write(out, request.getNewState());
    }

    @Override
    protected UpdateSourceStateRequest readUnchecked(InputStream in) throws IOException {
        ConversationId cid = cSerialiser.read(in);
        // The first state read is the old state and the second is the new state, matching the
        // order in write.
        UpdateSourceState oldState = stateSerialiser.read(in);
        UpdateSourceState newState = stateSerialiser.read(in);
        return new UpdateSourceStateRequest(cid, oldState, newState);
    }
}
