package com.dortaria.diffusion.client.security.authentication;

import java.util.Map;
import java.util.Set;

/**
 * Makes authentication results. Obtained with {@code Diffusion.authenticationResult()}.
 */
public interface AuthenticationResultSource {

    /**
     * @param additionalRoles roles to add to the session
     * @param additionalProperties properties to add to the session
     * @return the result
     */
    AuthenticationResult result(Set<String> additionalRoles, Map<String, String> additionalProperties);
}
