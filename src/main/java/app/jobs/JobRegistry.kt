/*
 * Keeps jobs by tag and makes sure a shared flow has a collector before anything is emitted to it.
 */
package app.jobs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.banking2.RepositoryCallAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class JobRegistry(val context: Context) {
    val jobs = HashMap<String, Job>()
    private val collectorLock = Mutex()

    suspend fun fetchAndStore(key: String, lookup: (String) -> String?, messageLiveData: MutableLiveData<String?>, flow: MutableSharedFlow<Any?>, repository: RepositoryCallAdapter,
        tag: String, scope: CoroutineScope, flag: Boolean, fallback: (String) -> Any?) {
        val counter = flow.subscriptionCount
        // Start collecting only while the flow has no collector yet
        collectorLock.withLock {
            if (counter.value == 0) {
                scope.launch { CollectFlowJob(flow, this@JobRegistry, tag, scope, repository, flag, messageLiveData, null).run() }
                // Suspends until the new collector has subscribed, so the emit below has a
                // subscriber to reach.
                counter.first { it > 0 }
            }
        }
        when (val s = lookup(key)) {
            // A missing lookup clears the message and emits fallback(key). A found string is
            // posted, an empty string is emitted, and the job under tag is cancelled and removed.
            null -> { messageLiveData.postValue(null); flow.emit(fallback(key)) }
            else -> { messageLiveData.postValue(s); flow.emit(""); jobs[tag]?.cancel(); jobs.remove(tag) }
        }
    }

    suspend fun fetchWithDefaults(key: String, lookup: (String) -> String?, messageLiveData: MutableLiveData<String?>, flow: MutableSharedFlow<Any?>, repository: RepositoryCallAdapter,
        tag: String, scope: CoroutineScope) = fetchAndStore(key, lookup, messageLiveData, flow, repository, tag, scope, false) { it }
}
