package com.dortaria.diffusion.server.security.authorisation.model;

import java.util.Set;

/**
 * Principal extracted from the client's authentication with a list of assigned
 * roles.
 *
 */
public interface AuthenticatedPrincipal {

    /**
     * @return the principal
     */
    String getPrincipal();

    /**
     * @return the assigned roles
     */
    Set<String> getAssignedRoles();

}
