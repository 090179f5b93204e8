package app.update

import com.v9.app.domain.entity.CDNConfig
import download.DownloadFailed
import download.DownloadRequested
import download.FetchFileFlow
import flows.BlockFlow
import flows.StateCollector
import flowutil.FlowOps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ApkDownloadTask(
    val holder: BasketballEventViewHolder,
    val config: CDNConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = holder.installState.value
        val currentStateFlow = holder.installState

        // Only start when nothing is stored yet or the last attempt failed
        if (currentState != null && currentStateFlow.value !is DownloadFailed) {
            return
        }
        // Marking the request first keeps concurrent calls from starting a duplicate download.
        currentStateFlow.m(DownloadRequested)
        val downloadUrl = config.downloadUrl
        val apkFileSize = config.apkFileSize

        val repository = holder.repository

        val downloadFlow = FlowOps.adapt(
            FlowOps.onDispatcher(BlockFlow(FetchFileFlow(repository, downloadUrl, apkFileSize, null)), Dispatchers.IO)
        )

        // Collect the results
        downloadFlow.collect(StateCollector(1, holder))
    }
}
