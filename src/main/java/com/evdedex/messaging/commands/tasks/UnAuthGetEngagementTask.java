package com.evdedex.messaging.commands.tasks;

import android.text.TextUtils;

import com.evdedex.infra.Infra;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.monitoring.MonitoringFactory;
import com.evdedex.monitoring.cache.MonitoringParamsCache;
import com.evdedex.monitoring.model.EngagementDetails;
import com.evdedex.monitoring.model.LPMonitoringIdentity;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse;
import com.evdedex.sdk.callbacks.EngagementCallback;

import java.util.Collections;

/**
 * This class implements getEngagement on the monitoring project, only in case we're in UnAuth and we didn't
 * retrieve the connector id previously.
 */
public class UnAuthGetEngagementTask extends BaseAmsAccountConnectionTask {

    public static final String TAG = "UnAuthGetEngagementTask";
    private AccountsController mAccountsController;

    public UnAuthGetEngagementTask(AccountsController registry) {
        mAccountsController = registry;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void execute() {
        LPAuthenticationParams lpAuthenticationParams = mAccountsController.getLPAuthenticationParams(mBrandId);
        LPMobileLog.d(TAG, "Running GetEngagment task, relevant only if auth type is UnAuth. current type: " + lpAuthenticationParams.getAuthType());

        // Any auth type other than UN_AUTH counts as success, so the connection flow continues
        // without an engagement call.
        if (lpAuthenticationParams.getAuthType() != LPAuthenticationParams.LPAuthenticationType.UN_AUTH) {
            mCallback.onTaskSuccess();
            return;
        }

        // getEngagement needs monitoring to be initialized. Without it the task fails as an IDP
        // error.
        if (!MonitoringFactory.INSTANCE.isInitialized()) {
            Exception e = new Exception(mBrandId + ": UnAuth flow, monitoring isn't initialized. Are you missing 'app install id' in EvdeDex.init? ");
            LPMobileLog.e(TAG, e);
            mCallback.onTaskError(TaskType.IDP, e);

        } else if (isConnectorIdEmpty()) {
            // This runs only when neither the monitoring cache nor the account holds a connector
            // id.
            MonitoringFactory.INSTANCE.getEngagement(Infra.instance.getApplicationContext(), Collections.singletonList(new LPMonitoringIdentity()), null, new EngagementCallback() {

                @Override
                public void onSuccess(LPEngagementResponse response) {
                    try {
                        // Only the first engagement is used. A NullPointerException from a missing
                        // list or details is reported as an IDP error and does not escape the
                        // callback.
                        EngagementDetails engagementDetails = response.getEngagementDetailsList().get(0);
                        String connectorId = engagementDetails.getConnectorId();
                        mAccountsController.getAccount(mBrandId).setConnectorId(connectorId);
                        mCallback.onTaskSuccess();
                    } catch (NullPointerException npe) {
                        mCallback.onTaskError(TaskType.IDP, npe);
                    }
                }

                @Override
                public void onError(MonitoringErrorType type, Exception e) {
                    mCallback.onTaskError(TaskType.IDP, e);
                }
            });
        } else {
            LPMobileLog.d(TAG, "Type is UnAuth and we already have connector id");
            mCallback.onTaskSuccess();
        }
    }

    /**
     * Takes the connector id from the monitoring cache if there is one, otherwise checks the account's connector id.
     */
    private boolean isConnectorIdEmpty() {
        String connectorId;
        MonitoringParamsCache cache = MonitoringFactory.INSTANCE.getMonitoring().getParamsCache();
        if (cache != null) {
            connectorId = cache.getConnectorId();
        } else {
            connectorId = null;
        }

        // A cached connector id wins and is copied onto the account, so this check also writes to
        // the account. Only when the cache has none is the account's own value checked, and an
        // empty value counts as missing.
        if (connectorId == null) {
            return TextUtils.isEmpty(mAccountsController.getAccount(mBrandId).getConnectorId());
        } else {
            mAccountsController.getAccount(mBrandId).setConnectorId(connectorId);
            return false;
        }
    }

}
