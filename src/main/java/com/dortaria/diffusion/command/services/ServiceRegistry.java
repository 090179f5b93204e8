package com.dortaria.diffusion.command.services;

import com.dortaria.diffusion.command.receiver.CommandService;

/**
 * Looks up the local services that answer requests from the server.
 *
 * @param <E> the type of context the services are called with
 */
public interface ServiceRegistry<E> {

    /**
     * @param serviceID the service id
     * @return the service, or null if none is registered
     */
    CommandService<?, ?, E> get(int serviceID);
}
