/*
 * Runs the transform on the input and sets the frozen flag on its result, which must be a
 * MutablePreferences or a cast throws.
 */
package app.datastore

class ReadFlagUpdater(
    private val input: Preferences,
    private val transform: suspend (Preferences) -> Any
) {
    suspend fun update(): Preferences {
        val result = transform(input) as Preferences
        // Mark the transformed preferences as frozen
        (result as MutablePreferences).frozen.set(true)
        return result
    }
}
