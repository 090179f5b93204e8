/*
 * Checks DefaultTrustManager's rejections. A self-signed certificate built with OkHttp's
 * HeldCertificate is refused by checkServerTrusted. An empty chain given to checkClientTrusted
 * throws with the exact message Certificate chain is empty. The two cases construct the manager
 * with 0 and with 1.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import okhttp3.tls.HeldCertificate;
import org.junit.Test;

public class DefaultTrustManagerTest {
    @Test
    public void rejectsAServerCertificateThePlatformDoesNotTrust() {
        // A freshly generated self-signed certificate chains to no installed root, so the
        // platform's trust has no anchor for it.
        X509Certificate selfSigned = new HeldCertificate.Builder().commonName("localhost").build().certificate();
        assertThrows(CertificateException.class,
                () -> new DefaultTrustManager(0).checkServerTrusted(new X509Certificate[]{selfSigned}, "RSA"));
    }

    @Test
    public void rejectsAnEmptyChain() {
        CertificateException e = assertThrows(CertificateException.class,
                () -> new DefaultTrustManager(1).checkClientTrusted(new X509Certificate[0], "RSA"));
        // The message is compared exactly, so rewording it breaks this test.
        assertEquals("Certificate chain is empty", e.getMessage());
    }
}
