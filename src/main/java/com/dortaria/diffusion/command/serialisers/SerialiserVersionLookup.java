package com.dortaria.diffusion.command.serialisers;

import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.utils.tuple.Pair;

/**
 * Knows the version of the serialiser to use for services for a particular client type.
 */
public interface SerialiserVersionLookup {

    /**
     * Does the lookup have serialisers for the service on the client type?
     *
     * @param serviceId the service
     * @param clientType the client type
     * @param version the version of the remote endpoint
     * @return {@code true} is there is a suitable serialiser.
     */
    boolean hasSerialisersFor(int serviceId, ClientSummary.ClientType clientType, int version);

    /**
     * Locate serialisers for the service on the client type.
     *
     * @param serviceId the service
     * @param clientType the client type
     * @param version the version of the remote endpoint
     * @param <C> the type of command
     * @param <R> the type of response
     */
    <C, R> Pair<Class<? extends Serialiser<C>>, Class<? extends Serialiser<R>>> serialisersFor(
        int serviceId,
        ClientSummary.ClientType clientType,
        int version);

    /**
     * Locate serialisers for the service on the client type.
     *
     * @param serviceDefinition the service
     * @param clientType the client type
     * @param version the version of the remote endpoint
     * @param <C> the type of command
     * @param <R> the type of response
     */
    <C, R> Pair<Class<? extends Serialiser<C>>, Class<? extends Serialiser<R>>> serialisersFor(
        ServiceDefinition<C, R> serviceDefinition,
        ClientSummary.ClientType clientType,
        int version);
}
