package download

import android.net.Uri
import com.bumptech.glide.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

fun DownloadWorker.fetchFile(url: String, contentLength: Long?): Flow<DownloadState> = flow {
    // Collectors always see IdleState first, even when the fetch then fails.
    emit(IdleState)

    try {
        val response: ResponseBody = downloadService.fetchUrl(url)

        val fileName = Uri.parse(url).lastPathSegment ?: ""
        c_2.d(response, this, fileName, context, contentLength)
    } catch (e: Exception) {
        emit(ErrorState(e.message))
    }
}
