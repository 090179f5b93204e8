package app.connection;

import java.util.HashMap;

import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.monitoring.requests.CSDSRequest;
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.evdedex.monitoring.utils.DomainBuilder;
import infra.AppSingleton;

/**
 * The connection flow's first step (CsdsTask, ConnectionHandlers' connect and close chains): the brand's service
 * domains must be known before the rest of the flow runs. When the account lacks any of them they are asked of CSDS
 * (the SDK's CSDS request, as the monitoring SDK asks it: the brand's CSDS domain from DomainBuilder) and stored in the
 * account; a failed lookup reports a CSDS error.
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
        if (!accounts.isCsdsDataMissing(brandId)) {
            listener.onStarted();
            return;
        }
        new CSDSRequest(DomainBuilder.getCsdsDomain(AppSingleton.instance.context, brandId), brandId, new IMonitoringCallback<HashMap<String, String>, Exception>() {
            @Override
            public void onSuccess(HashMap<String, String> domains) {
                accounts.setCSDSMap(brandId, domains);
                listener.onStarted();
            }

            @Override
            public void onError(MonitoringErrorType errorType, Exception exception) {
                listener.onError(AgentMessage.CSDS, AuthErrorType.CSDS, exception != null ? exception : new IllegalStateException(brandId + ": the service domains are not known"));
            }
        }).execute();
    }
}
