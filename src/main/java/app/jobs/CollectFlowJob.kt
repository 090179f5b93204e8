/*
 * Collects the flow until it completes or is cancelled, and hands each value to a JobStarter built
 * from the same registry, key, scope, action and settings.
 */
package app.jobs

import androidx.lifecycle.MutableLiveData
import app.banking2.RepositoryCallAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowJob(private val flow: Flow<Any?>, private val registry: JobRegistry, private val key: String, private val scope: CoroutineScope, private val action: RepositoryCallAdapter,
    private val flag: Boolean, private val messageLiveData: MutableLiveData<String?>, private val messageRes: Int?) {
    suspend fun run() {
        flow.collect(JobStarter(registry, key, scope, action, flag, messageLiveData, messageRes))
    }
}
