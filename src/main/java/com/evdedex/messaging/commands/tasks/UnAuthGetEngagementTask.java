/*
 * Makes sure an unauthenticated brand has a connector id before the connection flow continues. For
 * any other auth type, or when a connector id is already known, the task calls listener.onStarted
 * at once. Otherwise it asks the monitoring engagement service and stores the first engagement's
 * connector id on the account before calling onStarted. Every failure, including monitoring not
 * being initialized, goes to listener.onError as an IDP error. label serves as the brand id in all
 * account lookups.
 */
package com.evdedex.messaging.commands.tasks;

import android.text.TextUtils;

import app.connection.ConnectionTask;
import auth.AccountRecord;
import auth.AuthType;
import infra.AppSingleton;
import com.evdedex.infra.log.LPMobileLog;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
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
public class UnAuthGetEngagementTask extends ConnectionTask {

    public static final String TAG = "UnAuthGetEngagementTask";
    private AccountsController mAccountsController;

    public UnAuthGetEngagementTask(AccountsController registry) {
        mAccountsController = registry;
    }

    @Override
    public String getTaskName() {
        return TAG;
    }

    @Override
    public void execute() {
        AccountRecord lpAuthenticationParams = mAccountsController.getLPAuthenticationParams(label);
        LPMobileLog.d(TAG, "Running GetEngagment task, relevant only if auth type is UnAuth. current type: " + lpAuthenticationParams.authType);

        // Only UN_AUTH needs the engagement call. Every other auth type counts as started without
        // touching monitoring.
        if (lpAuthenticationParams.authType != AuthType.UN_AUTH) {
            listener.onStarted();
            return;
        }

        // The engagement call needs monitoring to be initialized, so without it the task fails
        // instead of starting.
        if (!MonitoringFactory.INSTANCE.isInitialized()) {
            Exception e = new Exception(label + ": UnAuth flow, monitoring isn't initialized. Are you missing 'app install id' in EvdeDex.init? ");
            LPMobileLog.e(TAG, e);
            listener.onError(AgentMessage.IDP, AuthErrorType.IDP, e);

        } else if (isConnectorIdEmpty()) {
            // The request uses a single default identity and null for the third argument.
            MonitoringFactory.INSTANCE.getEngagement(AppSingleton.instance.context, Collections.singletonList(new LPMonitoringIdentity()), null, new EngagementCallback() {

                @Override
                public void onSuccess(LPEngagementResponse response) {
                    try {
                        // Only the first engagement details entry is used. An empty list, or a
                        // null list or details, throws an exception that the catch below turns
                        // into onError.
                        EngagementDetails engagementDetails = response.getEngagementDetailsList().get(0);
                        String connectorId = engagementDetails.getConnectorId();
                        mAccountsController.getAccount(label).connectorId = connectorId;
                        listener.onStarted();
                    } catch (NullPointerException | IndexOutOfBoundsException npe) {
                        listener.onError(AgentMessage.IDP, AuthErrorType.IDP, npe);
                    }
                }

                @Override
                public void onError(MonitoringErrorType type, Exception e) {
                    listener.onError(AgentMessage.IDP, AuthErrorType.IDP, e);
                }
            });
        } else {
            LPMobileLog.d(TAG, "Type is UnAuth and we already have connector id");
            listener.onStarted();
        }
    }

    /**
     * Takes the connector id from the monitoring cache if there is one, otherwise checks the account's connector id.
     */
    private boolean isConnectorIdEmpty() {
        String connectorId;
        MonitoringParamsCache cache = MonitoringFactory.INSTANCE.getMonitoring().getParamsCache();
        // A null cache is treated the same as a cache with no connector id.
        if (cache != null) {
            connectorId = cache.getConnectorId();
        } else {
            connectorId = null;
        }

        // With no cached value, the answer depends only on the account's stored id. A non-null
        // cached value is copied onto the account, overwriting its id, so this check also writes
        // to the account.
        if (connectorId == null) {
            return TextUtils.isEmpty(mAccountsController.getAccount(label).connectorId);
        } else {
            mAccountsController.getAccount(label).connectorId = connectorId;
            return false;
        }
    }

}
