package worker

import androidx.work.CoroutineWorker

class WorkerDoWorkContinuation(
    private val worker: CoroutineWorker,
) {
    suspend fun run(): Any {
        // hand the work result, or its failure, to the worker's future
        try {
            // A failure thrown while working completes the future exceptionally instead of
            // escaping run.
            val result = worker.h()
            worker.g.h(result)
        } catch (e: Throwable) {
            worker.g.j(e)
        }
        return Unit
    }
}
