/*
 * Handles long presses on chat message rows and on an image preview. For both message-row kinds,
 * it finds the message at the holder's adapter position, toggles that message's selection through
 * the adapter's listener and hands the outcome to the holder. For the preview, it queues a
 * DownloadManager download of the dialog's url into the app's external downloads directory and
 * shows an alert reporting the outcome.
 */
package app.messages.list

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import app.databinding2.IconBinding2
import app.mail.ImagePreviewDialog
import com.selvenia.v9.R
import app.util.showAlert
import app.chat.bubble.ImageConsumerViewHolder
import ui.chat.MessageViewHolder
import java.io.File

/**
 * kind decides how payload and host are cast: 0 is an image view holder, 1 is the agent image row (any message row),
 * and any other value downloads from the preview dialog. A mismatched pairing throws
 * ClassCastException.
 */
class LongPressListener(private val payload: Any, private val kind: Int, private val host: Any) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return when (kind) {
            // Here the listener's return value is whatever handleLongClick returns for the toggle
            // outcome.
            0 -> (payload as MessagesAsListAdapter).run {
                val viewHolder = host as ImageConsumerViewHolder
                // adapterPosition is read at press time, so it reflects the row's current place in
                // messageList.
                val msg = messageList.getItem(viewHolder.adapterPosition)
                // The message's timestamp is narrowed with toInt(), the id its click and its binding select it by.
                viewHolder.handleLongClick(viewHolderListener.toggleSelection(msg.messagingChatMessage.timeStamp.toInt(), viewHolder, msg.fileMessage))
            }
            1 -> (payload as MessagesAsListAdapter).run {
                val v = host as MessageViewHolder
                val msg = messageList.getItem(v.adapterPosition)
                v.handleLongClick(viewHolderListener.toggleSelection(msg.messagingChatMessage.timeStamp.toInt(), v, msg.fileMessage))
            }
            else -> (payload as IconBinding2).run {
                val v = host as ImagePreviewDialog
                val rootView = root.rootView
                val context = v.requireContext()
                val url = v.url
                try {
                    // The name carries the current epoch millis, for example
                    // my_app_1700000000000.jpg, so each press gets its own file.
                    val destinationPath = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/" +
                            "my_app_${System.currentTimeMillis()}.jpg"
                    val uri = Uri.parse("file://$destinationPath")
                    val file = File(destinationPath)
                    // A leftover file at the same path is removed first, and the result of delete
                    // is ignored.
                    if (file.exists()) {
                        file.delete()
                    }

                    val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val downloadUri = Uri.parse(url)
                    val request =
                        DownloadManager.Request(downloadUri).apply {
                            setMimeType("image/jpeg")
                            setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                            )
                            setTitle(context.getString(R.string.alert_file_downloading))
                            setDestinationUri(uri)
                        }

                    // enqueue only queues the transfer, so the "downloaded" alert appears before
                    // the file arrives; only exceptions thrown while building or queuing the
                    // request reach the catch.
                    downloadManager.enqueue(request)

                    val msg = context.getString(R.string.alert_file_downloaded)
                    showAlert(rootView, context, msg)
                } catch (exception: Exception) {
                    val msg = context.getString(R.string.alert_file_download_failed)
                    showAlert(rootView, context, msg)
                }
                // The press counts as consumed in every case, including after a failure.
                true
            }
        }
    }
}
