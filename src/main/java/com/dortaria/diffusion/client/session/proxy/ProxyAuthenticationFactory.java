package com.dortaria.diffusion.client.session.proxy;

/**
 * Makes HTTP proxy authentication schemes.
 */
public interface ProxyAuthenticationFactory {

    /**
     * @param username the user name
     * @param password the password
     * @return HTTP basic authentication with the user name and password
     */
    HTTPProxyAuthentication basic(String username, String password);
}
