/*
 * Logs one analytic event of the given type and date, printing the stack trace of any Exception
 * instead of letting it escape to the caller.
 */
package app.popup

import com.v9.app.common.utils.AnalyticManager
import com.v9.app.domain.type.AnalyticEventType

import java.util.Date

class AnalyticEventLogger(
    private val eventType: AnalyticEventType,
    private val eventDate: Date
) {
    suspend fun log() {
        try {
            AnalyticManager.safeLogEvent(eventType, eventDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
