/*
 * Narrows the generic monitoring callback to engagement responses and exceptions, so implementers
 * get a non-null response on success.
 */
package com.evdedex.sdk.callbacks

import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse

interface EngagementCallback : IMonitoringCallback<LPEngagementResponse, Exception> {
    override fun onSuccess(lpEngagementResponse: LPEngagementResponse)
    /**
     * Both the error type and exception may be null.
     */
    override fun onError(errorType: MonitoringErrorType?, exception: Exception?)

}
