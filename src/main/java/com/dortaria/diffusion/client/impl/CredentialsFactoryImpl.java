/*
 * Produces Credentials values: a shared no-credentials constant, password credentials built
 * through a CredentialsImpl factory method, and CUSTOM-typed credentials that wrap the caller's
 * byte array.
 */
package com.dortaria.diffusion.client.impl;

import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.impl.CredentialsImpl;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link Credentials.Factory}.
 *
 */
@Immutable
public final class CredentialsFactoryImpl implements Credentials.Factory {
    @Override
    public Credentials noCredentials() {
        return CredentialsImpl.NO_CREDENTIALS;
    }

    @Override
    public Credentials password(String password) {
        return CredentialsImpl.createPasswordCredentials(password);
    }

    @Override
    public Credentials custom(byte[] credentials) {
        return new CredentialsImpl(Credentials.Type.CUSTOM, credentials);
    }
}
