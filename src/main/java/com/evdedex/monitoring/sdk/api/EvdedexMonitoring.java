package com.evdedex.monitoring.sdk.api;

import android.content.Context;

import com.evdedex.monitoring.MonitoringFactory;
import com.evdedex.monitoring.model.LPMonitoringIdentity;
import com.evdedex.sdk.MonitoringParams;
import com.evdedex.sdk.callbacks.EngagementCallback;

import java.util.List;

/**
 * The monitoring SDK's entry points for the host app.
 */
public final class EvdedexMonitoring {
    private EvdedexMonitoring() {
    }

    /**
     * Asks for an engagement for the identities; the answer or the error comes to the callback.
     */
    public static void getEngagement(Context context, List<LPMonitoringIdentity> identities,
                                     MonitoringParams monitoringParams, EngagementCallback callback) {
        MonitoringFactory.INSTANCE.getEngagement(context, identities, monitoringParams, callback);
    }
}
