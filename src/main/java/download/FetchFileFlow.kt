/*
 * Downloads a URL as a cold flow: emits IdleState, fetches the body, then passes it, the collector
 * and a file name from the URL's last path segment to ResponseSaver.
 */
package download

import android.net.Uri
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

fun DownloadWorker.fetchFile(url: String, contentLength: Long?): Flow<DownloadState> = flow<DownloadState> {
    emit(IdleState.INSTANCE)

    val response: ResponseBody = downloadService.fetchUrl(url)

    val fileName = Uri.parse(url).lastPathSegment ?: ""
    suspendCoroutineUninterceptedOrReturn<Unit> { ResponseSaver.saveToFile(response, this, fileName, context, contentLength, it) }
}.catch { e ->
    if (e !is Exception) throw e
    emit(ErrorState(e.message))
}
