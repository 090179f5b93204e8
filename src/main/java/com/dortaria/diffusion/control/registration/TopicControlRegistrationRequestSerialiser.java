/*
 * Decodes topic control registration requests. The superclass reads the parameters with the topic
 * parameters serialiser and reads the conversation id, then hands both to completeRead.
 */
package com.dortaria.diffusion.control.registration;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;

import java.io.IOException;
import java.io.InputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for TopicControlRegistrationRequest
 */
@Immutable
@CommandSerialiser(spec = "topic-control-registration-request", valueType = TopicControlRegistrationRequest.class)
public class TopicControlRegistrationRequestSerialiser
    extends AbstractControlRegistrationRequestSerialiser<
        TopicControlRegistrationRequest,
        TopicControlRegistrationParameters> {

    /**
     * Construct.
     */
    public TopicControlRegistrationRequestSerialiser(
        TopicControlRegistrationParametersSerialiser parametersSerialiser,
        ConversationIdSerialiser conversationIdSerialiser) {
        super(parametersSerialiser, conversationIdSerialiser);
    }

    @Override
    protected TopicControlRegistrationRequest completeRead(
        InputStream in,
        TopicControlRegistrationParameters parameters,
        ConversationId conversationId) throws IOException {
        // Reads nothing more from in, because the request holds only the parameters and the
        // conversation id passed in.
        return new TopicControlRegistrationRequest(parameters, conversationId);
    }

}
