/*
 * Starts the APK download named by the CDN config, but only when the view model holds no state yet
 * or the last attempt ended in ErrorState. The download flow is collected, and each emission is
 * posted into holder.state.
 */
package app.update

import com.v9.app.domain.entity.CDNConfig
import download.ErrorState
import download.IdleState
import download.fetchFile
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApkDownloadTask(
    val holder: VersionUpdateViewModel,
    val config: CDNConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The check and the reset to IdleState run together on the main dispatcher, so a second
        // caller sees IdleState and skips.
        val shouldStart = withContext(Dispatchers.Main.immediate) {
            val currentState = holder.state.value
            val currentStateFlow = holder.state

            // Only start when nothing is stored yet or the last attempt failed
            if (currentState != null && currentStateFlow.value !is ErrorState) {
                false
            } else {
                currentStateFlow.value = IdleState.INSTANCE
                true
            }
        }
        if (!shouldStart) {
            return
        }
        val downloadUrl = config.downloadUrl
        val apkFileSize = config.apkFileSize

        val repository = holder.downloadUseCase

        // The fetching runs on the IO dispatcher, while collection stays in the caller's context.
        val downloadFlow = repository.fetchFile(downloadUrl, apkFileSize).flowOn(Dispatchers.IO)

        // Collect the results
        downloadFlow.collect { holder.state.postValue(it) }
    }
}
