package app.update

import alerts.showErrorAlert
import android.content.Intent
import android.net.Uri
import android.view.View
import com.v9.app.common.ui.versionupdate.VersionUpdateFragment
import com.selvenia.v9.R
import download.DownloadCompleted
import download.DownloadFailed
import download.DownloadProgress
import download.DownloadStarted
import download.DownloadState

class VersionUpdateHandler(
    val fragment: VersionUpdateFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Mode 0 ignores the value and opens this app's system settings page; any other mode
        // expects a DownloadState.
        when (mode) {
            0 -> {
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.context?.packageName, null)
                )
                // The start may come from a non-activity context, which needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.context?.startActivity(intent)
            }
            else -> {
                // Any non-DownloadState value in this branch throws a ClassCastException.
                val state = value as DownloadState
                when (state) {
                    is DownloadStarted -> {
                        fragment.toggleDownloadingUI()
                    }

                    is DownloadProgress -> {
                        fragment.toggleDownloadingUI()
                        fragment.binding?.toolbar?.progressBar?.progress = state.progress
                        // Progress is shown as a whole percentage, e.g. 42 becomes "42%".
                        fragment.binding?.toolbar?.percentText?.text = "${state.progress}%"
                    }

                    is DownloadFailed -> {
                        // 顯示錯誤提示
                        fragment.showErrorAlert(state.message, negativeBtn = true)
                        // Passing true restores the non-downloading UI so the user can retry.
                        fragment.toggleDownloadingUI(true)
                    }

                    is DownloadCompleted -> {
                        // Installation starts before the toolbar switches from progress to an
                        // install button.
                        fragment.installApp(state.file.absolutePath)
                        fragment.binding?.toolbar?.actionButton?.visibility = View.VISIBLE
                        fragment.binding?.toolbar?.downloadingView?.visibility = View.GONE
                        fragment.binding?.toolbar?.actionButton?.text = fragment.getString(R.string.text_install)
                        fragment.binding?.toolbar?.progressBar?.visibility = View.INVISIBLE
                        fragment.binding?.toolbar?.percentText?.visibility = View.INVISIBLE
                    }

                    else -> {}
                }
            }
        }
    }
}
