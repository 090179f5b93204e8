/*
 * Runs a monitoring command only once the CSDS domain data in the shared params cache is present
 * and less than a day old. Otherwise it first fetches the domains with a CSDSRequest, stores them
 * through updateCsdsDomains, and then runs the command. If the fetch fails or returns a null map,
 * the command never runs. Instead, the caller's callback gets CSDS_ERROR, posted to the main
 * thread through the monitoring singleton. The caller's callback is used only for these errors.
 */
package com.evdedex.monitoring.managers

import android.content.Context

import com.evdedex.infra.log.LPMobileLog
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.requests.CSDSRequest
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import com.evdedex.monitoring.utils.DomainBuilder

class MonitoringRequestManager constructor(val brandId : String?, val paramsCache: MonitoringParamsCache) {

    private val TAG = "MonitoringRequestManager"

    /**
     * 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits comfortably in an Int.
     */
    val twentyFourHoursInMillis: Int = 1 * 24 * 60 * 60 * 1000

    fun csdsDependantRequest(
        context: Context,
        request: Command,
        callback: IMonitoringCallback<out LPSdeResponse, Exception>
    ) {
        val currentTime = System.currentTimeMillis()
        // The cached Long timestamp plus the Int window gives a Long. For example, a last update
        // at 1,000 ms expires at 86,401,000 ms.
        val cacheExpiryTime = paramsCache.lastCsdsUpdateTimestamp + twentyFourHoursInMillis
        LPMobileLog.d(
            TAG,
            "Current time: " + currentTime + ", last CSDS update time: " + paramsCache.lastCsdsUpdateTimestamp + ", expire time: " + cacheExpiryTime
        )

        // Both conditions are needed, so a filled but stale cache is refetched. Because the check
        // uses <=, a current time exactly equal to the expiry still counts as fresh.
        if (paramsCache.isCsdsFilled
            && currentTime <= cacheExpiryTime
        ) {
            LPMobileLog.d(TAG, "CSDS data exist in cache. Proceed to request")
            request.execute()
        } else {
            LPMobileLog.d(TAG, "CSDS data does not exist or expired. Call CSDS")
            val csdsUrl = DomainBuilder.getCsdsDomain(context, brandId)
            CSDSRequest(
                csdsUrl,
                brandId,
                object : IMonitoringCallback<HashMap<String?, String?>?, Exception?> {
                    override fun onSuccess(csdsDomainMap: HashMap<String?, String?>?) {
                        if (csdsDomainMap != null) {
                            LPMobileLog.i(TAG, csdsDomainMap.toString())
                            // The cache is written before the command executes, so anything the
                            // command reads from the cache sees the newly fetched domains.
                            paramsCache.updateCsdsDomains(csdsDomainMap)
                            LPMobileLog.d(TAG, "Calling the next request...")
                            request.execute()
                        } else {
                            LPMobileLog.e(TAG, "csdsDependantRequest: Received empty CSDS domain map")
                            // A null map is treated like a failed fetch rather than a success with
                            // no data.
                            MonitoringFactory.monitoring
                                .postOnMainThread(object : Runnable {
                                    override fun run() {
                                        callback.onError(
                                            MonitoringErrorType.CSDS_ERROR,
                                            Exception("Empty map")
                                        )
                                    }
                                })
                        }
                    }

                    // The incoming error type is replaced with CSDS_ERROR, while the original
                    // exception, possibly null, is passed through.
                    override fun onError(errorType: MonitoringErrorType, e: Exception?) {
                        LPMobileLog.e(TAG, e)
                        MonitoringFactory.monitoring
                            .postOnMainThread(object : Runnable {
                                override fun run() {
                                    callback.onError(MonitoringErrorType.CSDS_ERROR, e)
                                }
                            })
                    }
                }).execute()
        }
    }

}
