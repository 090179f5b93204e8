/*
 * Makes HTTP basic proxy authentication from a user name and password, refusing a null value for
 * either before anything is built.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.client.session.proxy.ProxyAuthenticationFactory;
import com.dortaria.diffusion.proxy.BasicHTTPProxyAuthentication;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Makes the proxy authentication schemes the client supports.
 */
@Immutable
public final class ProxyAuthenticationFactoryImpl implements ProxyAuthenticationFactory {

    @Override
    public HTTPProxyAuthentication basic(String username, String password) {
        // The user name is checked first; either null throws NullPointerException with its
        // message, so no scheme object is made.
        return new BasicHTTPProxyAuthentication(
            Objects.requireNonNull(username, "username is null"),
            Objects.requireNonNull(password, "password is null"));
    }
}
