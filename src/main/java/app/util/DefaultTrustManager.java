/*
 * X509 trust manager that checks client and server chains by passing them to the platform's
 * default trust manager, after rejecting an empty chain or an empty auth type. The mode field only
 * selects between switch branches that run identical checks, so every mode behaves the same. Each
 * check builds a new TrustManagerFactory, so the platform trust store is loaded again on every
 * call.
 */
package app.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultTrustManager implements X509TrustManager {
    public final int mode;

    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(certificates, "chain");
                Intrinsics.checkNotNullParameter(authType, "authType");
                // Passing false routes the check to the platform's checkClientTrusted; a
                // CertificateException from the platform propagates unchanged to the caller.
                verify(certificates, authType, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(certificates, "chain");
                Intrinsics.checkNotNullParameter(authType, "authType");
                verify(certificates, authType, false);
                return;
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(certificates, "chain");
                Intrinsics.checkNotNullParameter(authType, "authType");
                // Passing true routes the check to the platform's checkServerTrusted, with the
                // same exception behaviour as the client path.
                verify(certificates, authType, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(certificates, "chain");
                Intrinsics.checkNotNullParameter(authType, "authType");
                verify(certificates, authType, true);
                return;
        }
    }

    public DefaultTrustManager(int mode) {
        this.mode = mode;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        switch (mode) {
            case 0:
                // Returns a new empty array on each call, so no issuer list is offered.
                return new X509Certificate[0];
            default:
                return new X509Certificate[0];
        }
    }

    // Validates the chain against the platform's default trust store.
    private static void verify(X509Certificate[] chain, String authType, boolean server) throws CertificateException {
        // Both guards throw before the platform is consulted, so a zero-length chain or an
        // authType of "" never reaches the delegate.
        if (chain.length == 0) {
            throw new CertificateException("Certificate chain is empty");
        }
        if (authType.isEmpty()) {
            throw new CertificateException("Authentication type is empty");
        }
        X509TrustManager platform = platformTrustManager();
        if (server) {
            platform.checkServerTrusted(chain, authType);
        } else {
            platform.checkClientTrusted(chain, authType);
        }
    }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager in the returned array is used and any others are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Failures such as an unavailable algorithm are wrapped, so callers only ever see
            // CertificateException.
            throw new CertificateException(e);
        }
        // Reached only when the factory returns no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager available");
    }
}
