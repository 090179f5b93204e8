/*
 * Runs the block, then drops its key from the registry, and a thrown block skips the removal.
 */
package app.jobs

class ClearJobEntry(private val block: suspend () -> Unit, private val registry: JobRegistry, private val key: String) {
    suspend fun run() {
        block()
        registry.jobs.remove(key)
    }
}
