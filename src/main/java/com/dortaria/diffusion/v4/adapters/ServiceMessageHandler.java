package com.dortaria.diffusion.v4.adapters;

import com.dortaria.diffusion.message.ParseMessageException;
import com.dortaria.diffusion.message.Sender;
import com.dortaria.diffusion.message.ServiceMessage;

/**
 * Handles the service messages a session receives.
 *
 * @param <E> the type of the session
 */
public interface ServiceMessageHandler<E> {

    /**
     * @param session the session
     * @param sender sends the response
     * @param serviceMessage the message
     * @throws ParseMessageException if the message cannot be read
     */
    void handleServiceMessage(E session, Sender sender, ServiceMessage serviceMessage) throws ParseMessageException;
}
