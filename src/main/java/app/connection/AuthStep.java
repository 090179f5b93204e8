package app.connection;

import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import com.evdedex.messaging.controller.AccountsController;

/**
 * The connection flow's first step (CsdsTask, ConnectionHandlers' connect and close chains): the brand's service
 * domains must be known before the rest of the flow runs. The domain lookup request itself is nowhere in the tree
 * (lost: not in the tree), so the step goes on when the account already holds all its domains and
 * reports a CSDS error otherwise.
 */
public final class AuthStep extends ConnectionTask {
    public final Object configuration;
    public final AccountsController accounts;
    public final String brandId;

    public AuthStep(Object configuration, AccountsController accounts, String brandId) {
        this.configuration = configuration;
        this.accounts = accounts;
        this.brandId = brandId;
    }

    @Override
    public final String getTaskName() {
        return "CsdsTask";
    }

    @Override
    public final void execute() {
        if (accounts.isCsdsDataMissing(brandId)) {
            listener.onError(AgentMessage.CSDS, AuthErrorType.CSDS, new IllegalStateException(brandId + ": the service domains are not known"));
            return;
        }
        listener.onStarted();
    }
}
