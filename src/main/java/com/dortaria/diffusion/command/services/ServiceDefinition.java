package com.dortaria.diffusion.command.services;

/**
 * Defines a remote service.
 *
 * @param <C> The data type that should be sent to the service.
 * @param <R> The data type that should be received as a response from the service.
 */
public interface ServiceDefinition<C, R> {

    /**
     * The ID of the service and its serialisers.
     */
    int getID();

    /**
     * The name of the service.
     */
    String getName();

    /**
     * The type used for command objects sent to this service.
     */
    Class<C> getCommandClass();

    /**
     * The type used for response objects received from this service.
     */
    Class<R> getResponseClass();

}
