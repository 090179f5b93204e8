/*
 * Hostname verifier whose result is always the platform default HttpsURLConnection verifier's
 * answer for the given hostname and session. The mode chosen at construction does not change that
 * outcome.
 */
package app.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PermissiveHostnameVerifier implements HostnameVerifier {
    /**
     * Read only by the switch in verify.
     */
    public final int mode;

    @Override
    public boolean verify(String hostname, SSLSession session) {
        boolean verified;
        // Both modes delegate to the platform default hostname verifier.
        switch (this.mode) {
            case 0:
                verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                break;
            default:
                verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

        return verified;
    }

    public PermissiveHostnameVerifier(int mode) {
        this.mode = mode;
    }

}
