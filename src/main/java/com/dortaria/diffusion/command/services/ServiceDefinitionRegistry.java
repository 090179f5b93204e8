package com.dortaria.diffusion.command.services;

/**
 * A registry of service definitions.
 */
public interface ServiceDefinitionRegistry {

    /**
     * Obtain a {@link ServiceDefinition} by its unique identifier.
     *
     * @param id the unique identifier of the service.
     * @return the service definition.
     */
    ServiceDefinition<?, ?> getService(int id);
}
