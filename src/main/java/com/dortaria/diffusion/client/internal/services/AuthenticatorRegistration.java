package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.clients.AuthenticationControl;

import java8.util.concurrent.CompletableFuture;

/**
 * Client registration for an authenticator.
 *
 */
public interface AuthenticatorRegistration {

    /**
     * Registers an authenticator.
     *
     * @param name the authenticator name
     * @param authenticator the authenticator itself
     *
     * @return A future that completes once the registration is complete.
     */
    CompletableFuture<Registration> register(String name, AuthenticationControl.ControlAuthenticator authenticator);
}
