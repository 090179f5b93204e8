package banking

import android.content.SharedPreferences
import app.logging.Logger

/**
 * Keeps log lines per brand in the shared preferences.
 */
class LogPreferences {
    /** Opened by the event logger on its first event. */
    @JvmField
    var prefs: SharedPreferences? = null
    @JvmField var logs = hashSetOf<String>()
    private var logsBrandId: String? = null

    fun saveLog(log: String, brandId: String) {
        // The stored set is read only while the in-memory set is empty or holds another brand's
        // lines, so later calls for the same brand keep appending to the cached copy instead of rereading.
        if (logs.isEmpty() || brandId != logsBrandId) {
            logs = hashSetOf()
            logsBrandId = brandId
            Logger.debug("LogPreferences", "Return logs from preferences")
            prefs?.getStringSet(LogKeys.keyFor(brandId), null)?.let {
                if (it.isNotEmpty()) {
                    logs = it.toHashSet()
                }
            }
        }
        logs.add(log)
        val key = LogKeys.keyFor(brandId)
        Logger.debug("LogPreferences", "Storing logs in preferences")
        // The whole accumulated set is written back under this brand's key; a duplicate line is
        // stored once because it is a set.
        prefs?.edit()?.putStringSet(key, logs)?.apply()
    }
}
