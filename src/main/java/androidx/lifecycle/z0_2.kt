/*
 * Runs the suspend block g inside scope f whenever lifecycle d moves up to state e, cancels it
 * when d drops back below e, and returns once d is destroyed. A single observer drives this, and
 * the caller stays suspended until ON_DESTROY. Launched jobs share a mutex, so a restarted block
 * waits for the previous one to leave its lock.
 */
package androidx.lifecycle

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class z0_2(
    val d: Lifecycle,
    val e: Lifecycle.State,
    val f: CoroutineScope,
    val g: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        // Early exit if already destroyed
        if (d.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        var launchedJob: Job? = null
        var observer: LifecycleEventObserver? = null

        try {
            // Suspends until ON_DESTROY resumes it or the caller is cancelled. In both cases the
            // finally block runs.
            suspendCancellableCoroutine<Unit> { cont ->
                val startWorkEvent = Lifecycle.Event.upTo(e)
                val cancelWorkEvent = Lifecycle.Event.downFrom(e)
                val mutex = Mutex(false)
                // Create observer that launches/cancels the block on the start/cancel events
                val lifecycleObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == startWorkEvent) {
                            // The job lives in f, not in the receiver scope. Each start event
                            // replaces the stored reference.
                            launchedJob = f.launch {
                                mutex.withLock { g(this) }
                            }
                            return
                        }
                        if (event == cancelWorkEvent) {
                            launchedJob?.cancel()
                            launchedJob = null
                        }
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            cont.resume(Unit)
                        }
                    }
                }
                observer = lifecycleObserver
                d.addObserver(lifecycleObserver)
            }
        } finally {
            // Cleanup cancels any still-running block and detaches the observer, so no work
            // outlives this call.
            launchedJob?.cancel()
            observer?.let { d.removeObserver(it) }
        }
    }
}
