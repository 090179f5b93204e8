package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.RegisteredHandler;
import com.dortaria.diffusion.conversation.ConversationId;

/**
 * The registration of a handler with the server, held by the conversation that registered it.
 */
public interface InternalRegistration extends Registration, RegisteredHandler {

    /**
     * @return the conversation of the registration
     */
    ConversationId getConversationId();

    @Override
    java8.util.concurrent.CompletableFuture<?> close();
}
