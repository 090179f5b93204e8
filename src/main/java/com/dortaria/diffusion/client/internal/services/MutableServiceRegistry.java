package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.command.services.ServiceRegistry;

/**
 * The session's registry of local services, to which features add their services.
 */
public interface MutableServiceRegistry extends ServiceRegistry<InternalSession> {

    /**
     * @param definition the service
     * @param service its implementation
     * @param <C> the request type
     * @param <R> the response type
     * @throws IllegalStateException if the service already has an implementation
     */
    <C, R> void add(ServiceDefinition<C, R> definition, CommandService<C, R, InternalSession> service);
}
