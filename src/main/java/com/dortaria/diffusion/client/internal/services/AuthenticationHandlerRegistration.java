package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.features.control.clients.AuthenticationControl;

import java.util.Set;

/**
 * Client registration for an authentication handler.
 *
 */
public interface AuthenticationHandlerRegistration {

    /**
     * Register a control authentication handler.
     *
     * @param name
     *            handler name
     * @param detailTypes
     *            handler detail types
     * @param handler
     *            handler callback
     */
    void registerAuthenticationHandler(String name, Set<SessionDetails.DetailType> detailTypes,
            AuthenticationControl.ControlAuthenticationHandler handler);
}
