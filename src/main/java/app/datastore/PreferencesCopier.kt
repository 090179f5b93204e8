/*
 * Copies the entries of prefs into a new MutablePreferences, runs the suspend transform on that
 * copy and returns it; prefs must be a MutablePreferences or the cast throws.
 */
package app.datastore

import java.util.Collections

class PreferencesCopier(
    private val prefs: Preferences,
    private val transform: suspend (MutablePreferences) -> Unit
) {
    suspend fun copyPreferences(): MutablePreferences {
        val unmodifiable = Collections.unmodifiableMap((prefs as MutablePreferences).preferencesMap).toMutableMap()
        val result = MutablePreferences(unmodifiable, false)
        transform(result)
        return result
    }
}
