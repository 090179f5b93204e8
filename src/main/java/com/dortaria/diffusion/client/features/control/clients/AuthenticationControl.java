package com.dortaria.diffusion.client.features.control.clients;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.features.ServerHandler;
import com.dortaria.diffusion.client.security.authentication.AuthenticationHandler;
import com.dortaria.diffusion.client.security.authentication.Authenticator;
import com.dortaria.diffusion.client.session.Feature;

import java.util.Set;

import java8.util.concurrent.CompletableFuture;

/**
 * The control feature for authentication.
 *
 */
public interface AuthenticationControl extends Feature {

    /**
     * Registers an Authenticator for the specified principal.
     *
     * @param principal the principal to map the Authenticator to
     * @param authenticator the authenticator
     * @return a handle for the registered Authenticator.
     *     Closing the Registration can be used to remove the Authenticator.
     */
    CompletableFuture<Registration> setAuthenticationHandler(String principal, ControlAuthenticator authenticator);

    /**
     * Registers an authentication handler for the specified principal.
     *
     * @param principal the principal to map the handler to
     * @param detailTypes the requested SessionDetails types
     * @param handler the handler
     */
    @Deprecated
    void setAuthenticationHandler(String principal, Set<SessionDetails.DetailType> detailTypes, ControlAuthenticationHandler handler);

    /**
     * Authenticates Sessions.
     */
    interface ControlAuthenticator extends Authenticator, Stream {

    }

    /**
     * Handler for a control authentication module.
     */
    @Deprecated
    interface ControlAuthenticationHandler extends AuthenticationHandler, ServerHandler { }
}
