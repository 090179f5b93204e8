package com.dortaria.diffusion.client.security.authentication;

import java.util.Map;
import java.util.Set;

/**
 * What an authentication handler grants a session beyond allowing it: extra roles and
 * properties.
 */
public interface AuthenticationResult {

    /**
     * @return roles to add to the session
     */
    Set<String> getAdditionalRoles();

    /**
     * @return properties to add to the session
     */
    Map<String, String> getAdditionalProperties();
}
