/*
 * Connection step that fetches the lptag domain for a brand. On each run it stamps
 * Stats.lpTagStart, starts a fresh PerfTracker, resets the attempt count and picks a host based on
 * the current environment. It then builds an LptagDomainRequest with the brand's pinning keys and
 * a DomainFetchListener bound to this task, and keeps that request in domainRequest.
 */
package app.connection;

import androidx.annotation.NonNull;

import com.evdedex.messaging.controller.AccountsController;
import infra.AppSingleton;
import logging.Logger;
import app.util2.PerfTracker;
import app.request.LptagDomainRequest;
import analytics.Stats;
import environment.Environment2;

import com.selvenia.v9.R;

import java.util.List;

public final class LptagDomainTask extends ConnectionTask {
    public final AccountsController accountsController;
    /**
     * Reset to 0 on every execute; this class never increments it.
     */
    public int attempts;
    /**
     * Replaced on every execute, so it measures only the latest run.
     */
    public PerfTracker tracker;
    public LptagDomainRequest domainRequest = null;

    public LptagDomainTask(@NonNull AccountsController accountsController) {
        this.accountsController = accountsController;
    }

    @Override
    public final String getTaskName() {
        return "LptagTask";
    }

    @Override
    public final void execute() {
        Logger.debug("LptagTask", "Running LPTag task...");
        Stats.lpTagStart = System.currentTimeMillis();
        tracker = new PerfTracker("Lptag");
        attempts = 0;
        List<String> connectors = accountsController.getCertificatePinningKeys(label);
        AppSingleton instance = AppSingleton.instance;
        Environment2 environment = instance.environment;
        String domain;
        // Environment ordinal 1 uses the fixed host, ordinal 2 uses the lptag_qa_domain string
        // resource, and every other ordinal uses lptag_domain.
        if (environment.ordinal() == 1) {
            domain = "lptag-a.evdedex.net";
        } else if (environment.ordinal() == 2) {
            domain = instance.context.getResources().getString(R.string.lptag_qa_domain);
        } else {
            domain = instance.context.getResources().getString(R.string.lptag_domain);
        }
        // The request is kept in a field, so it stays reachable after execute returns; each run
        // replaces it.
        domainRequest = new LptagDomainRequest(domain, label, connectors, new DomainFetchListener(this), 1);
        domainRequest.execute();
    }

}
