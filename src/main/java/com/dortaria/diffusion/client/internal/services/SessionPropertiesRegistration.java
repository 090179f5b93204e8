package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.clients.ClientControl;

import java.util.Set;

import java8.util.concurrent.CompletableFuture;

/**
 * A registration mechanism for incoming session properties.
 */
public interface SessionPropertiesRegistration {

    /**
     * Register a listener to receive updates about other sessions.
     *
     * @param properties required session properties
     * @param listener for receiving the updates
     * @return the registration reference
     */
    CompletableFuture<Registration> register(Set<String> properties, ClientControl.SessionPropertiesStream listener);

    /**
     * Register a listener to receive updates about other sessions.
     *
     * @param properties required session properties
     * @param listener for receiving the updates
     */
    void register(Set<String> properties, ClientControl.SessionPropertiesListener listener);
}
