package loggos;

import app.auth3.PreferenceStore;

import java.util.Collections;
import java.util.List;

/**
 * The brand's loggos endpoint (analytics and report uploads): AccountsController sets it from the
 * CSDS "loggos" domain and the brand's certificate pins; AnalyticsService prepares it before a send.
 */
public final class LoggosManager {
    public String brandId;
    public String domain;
    public List<String> certificatePinningKeys = Collections.emptyList();

    public synchronized void init(String brandId, String domain, List<String> certificatePinningKeys) {
        this.brandId = brandId;
        this.domain = domain;
        if (certificatePinningKeys != null) {
            this.certificatePinningKeys = certificatePinningKeys;
        }
    }

    /** Without a domain from init, the brand's stored CSDS "loggos" domain is used. */
    public synchronized void prepare() {
        if ((domain == null || domain.isEmpty()) && brandId != null) {
            domain = PreferenceStore.getString("loggos", brandId, null);
        }
    }
}
