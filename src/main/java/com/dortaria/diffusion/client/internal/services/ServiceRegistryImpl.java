/*
 * Stores the command services that handle incoming commands for a session, keyed by the integer ID
 * of each service definition. The add method wraps every service in a LoggingCommandService before
 * storing it, and get looks the wrapper up by ID.
 */
package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.command.receiver.CommandService;
import com.dortaria.diffusion.command.receiver.LoggingCommandService;
import com.dortaria.diffusion.command.services.ServiceDefinition;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public final class ServiceRegistryImpl implements MutableServiceRegistry {

    private final ConcurrentMap<Integer, CommandService<?, ?, InternalSession>> services =
        new ConcurrentHashMap<>();
    public ServiceRegistryImpl() {
        super();
    }

    @Override
    public <C, R> void add(
        ServiceDefinition<C, R> definition,
        CommandService<C, R, InternalSession> service) {

        // The wrapper, not the given service, is what gets stored, so get returns the logging
        // version.
        CommandService<C, R, InternalSession> logged = LoggingCommandService.create(service);

        // putIfAbsent makes the check and the insert one atomic step. If an ID is added twice, the
        // first service stays and the second add throws IllegalStateException naming the existing
        // entry.
        @SuppressWarnings("unchecked")
        CommandService<?, ?, InternalSession> previous =
            (CommandService<?, ?, InternalSession>) services.putIfAbsent(
                definition.getID(),
                logged);

        if (previous != null) {
            throw new IllegalStateException(
                "Existing implementation registered for " + definition +
                " [" + services.get(definition.getID()) +
                ']');
        }
    }

    @Override
    public CommandService<?, ?, InternalSession> get(int serviceID) {
        // Returns null for an ID that was never added.
        return services.get(serviceID);
    }

    int size() {
        return services.size();
    }
}
