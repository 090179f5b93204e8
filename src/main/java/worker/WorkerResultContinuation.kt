package worker

import androidx.work.CoroutineWorker

/**
 * Completes a pending holder on behalf of the given worker.
 */
class WorkerResultContinuation(
    private val pendingHolder: PendingHolder,
    private val worker: CoroutineWorker,
) {
    suspend fun run() {
        // the worker has no implementation for this value, so the holder is never set
        pendingHolder.future.h(throw IllegalStateException("Not implemented"))
    }
}
