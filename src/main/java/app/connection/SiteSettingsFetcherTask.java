/*
 * Connection step that requests site settings for a brand. It stamps Stats.siteSettingsStart and
 * sends a SiteSettingsRequest to the brand's acCdnDomain URL with its pinning keys, using the same
 * DomainFetchListener type as the lptag step. The public fields hold feature flags and last-seen
 * values, which this class never updates.
 */
package app.connection;

import com.evdedex.messaging.controller.AccountsController;
import logging.Logger;
import app.request.SiteSettingsRequest;
import analytics.Stats;

import java.util.List;

public final class SiteSettingsFetcherTask extends ConnectionTask {
    public final AccountsController accountsController;

    public SiteSettingsFetcherTask(AccountsController accountsController) {
        this.accountsController = accountsController;
    }

    /**
     * Never written here; stays null unless set elsewhere.
     */
    public String lastSettings;

    @Override
    public final String getTaskName() {
        return "SiteSettingsFetcherTask";
    }

    @Override
    public final void execute() {
        Logger.debug("SiteSettingsFetcherTask", "Running site settings check task...");
        Stats.siteSettingsStart = System.currentTimeMillis();
        // Uses the same acCdnDomain service URL as the connector lookup.
        String domain = accountsController.getServiceUrl(this.label, "acCdnDomain");
        List<String> connectors = accountsController.getCertificatePinningKeys(this.label);
        new SiteSettingsRequest(domain, this.label, connectors, new DomainFetchListener(this), 1).execute();
    }

    /**
     * Defaults: chat, messaging, file upload and visitor monitoring are on, co-browse is off;
     * nothing in this class changes them.
     */
    public boolean enableChat = true;
    public boolean enableMessaging = true;
    public boolean enableFileUpload = true;
    public boolean enableVisitorMonitoring = true;
    public boolean enableCoBrowse = false;
    public String lastDomain;
}
