package app.mail

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import app.databinding2.IconBinding2
import app.util.showAlert
import com.selvenia.v9.R
import java.io.File

/**
 * A long press on the mail image preview downloads the image into the app's Downloads folder
 * (was kind 2 of the chat message list's long-press listener).
 */
class ImageDownloadLongPress(private val binding: IconBinding2, private val dialog: ImagePreviewDialog) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val rootView = binding.root.rootView
        val context = dialog.requireContext()
        val url = dialog.url
        try {
            // A millisecond timestamp makes each file name new, for example
            // my_app_1700000000000.jpg.
            val destinationPath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/" +
                    "my_app_${System.currentTimeMillis()}.jpg"
            val uri = Uri.parse("file://$destinationPath")
            val file = File(destinationPath)
            // Clears any file already at that path before the download is written there.
            if (file.exists()) {
                file.delete()
            }
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setMimeType("image/jpeg")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setTitle(context.getString(R.string.alert_file_downloading))
                setDestinationUri(uri)
            }
            // enqueue only queues the request, so the success message shows before the transfer
            // finishes; later failures appear only in the system notification.
            downloadManager.enqueue(request)
            showAlert(rootView, context, context.getString(R.string.alert_file_downloaded))
        } catch (exception: Exception) {
            showAlert(rootView, context, context.getString(R.string.alert_file_download_failed))
        }
        return true
    }
}
