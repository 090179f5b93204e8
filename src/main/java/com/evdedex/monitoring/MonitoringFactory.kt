package com.evdedex.monitoring

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.managers.MonitoringRequestManager
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.requests.GetEngagementRequest
import com.evdedex.sdk.MonitoringInternalInitParams
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback

/**
 * The monitoring SDK's one instance: initMonitoring (from the messaging SDK's init, with the brand and the app
 * installation id) makes the brand's cache and request manager; getEngagement sends its request once the CSDS
 * domains are known, and the answer comes on the main thread.
 */
object MonitoringFactory {
    lateinit var monitoring: Monitoring

    fun initMonitoring(initParams: MonitoringInternalInitParams) {
        monitoring = Monitoring(initParams)
    }

    fun isInitialized(): Boolean = ::monitoring.isInitialized

    fun getEngagement(
        context: Context,
        identities: List<LPMonitoringIdentity>?,
        monitoringParams: MonitoringParams?,
        callback: EngagementCallback
    ) {
        monitoring.requestManager.csdsDependantRequest(
            context,
            GetEngagementRequest(context, identities?.toMutableList(), monitoringParams, callback),
            callback
        )
    }
}

/**
 * One initialised monitoring SDK: the brand's cache and request manager, and the main thread its answers go to.
 */
class Monitoring(initParams: MonitoringInternalInitParams) {
    val paramsCache = MonitoringParamsCache(initParams.accountId, initParams.appInstallId)
    val requestManager = MonitoringRequestManager(initParams.accountId, paramsCache)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postOnMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
