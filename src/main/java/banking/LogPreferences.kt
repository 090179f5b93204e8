package banking

import app.logging.Logger

/**
 * Keeps log lines per brand in the shared preferences.
 */
class LogPreferences : Base() {
    private var logs = hashSetOf<String>()

    fun saveLog(log: String, brandId: String) {
        // The stored set is read only while the in-memory set is empty, so later calls keep
        // appending to the cached copy instead of rereading.
        if (logs.isEmpty()) {
            Logger.log("LogPreferences", "Return logs from preferences")
            preferences?.getStringSet(keyFor(brandId), null)?.let {
                if (it.isNotEmpty()) {
                    logs = it.toHashSet()
                }
            }
        }
        logs.add(log)
        val key = keyFor(brandId)
        Logger.log("LogPreferences", "Storing logs in preferences")
        // The whole accumulated set is written back under this brand's key; a duplicate line is
        // stored once because it is a set.
        preferences?.edit()?.putStringSet(key, logs)?.apply()
    }
}
