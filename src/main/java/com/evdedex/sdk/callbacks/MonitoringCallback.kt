/*
 * Reports completion without a result, or failure with a non-null exception and optional type.
 */
package com.evdedex.sdk.callbacks

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType

interface MonitoringCallback {
    fun onSuccess()
    fun onError(errorType: MonitoringErrorType?, exception: Exception)
}
