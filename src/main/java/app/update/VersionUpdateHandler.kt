/*
 * Handles two callbacks for VersionUpdateFragment, chosen by mode. Mode 0 opens the system
 * settings page for this app's details. Any other mode treats the value as a DownloadState and
 * updates the toolbar's progress bar, text and buttons to match.
 */
package app.update

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.v9.app.common.ui.versionupdate.VersionUpdateFragment
import com.selvenia.v9.R
import download.DownloadState
import download.DownloadingState
import download.ErrorState
import download.FinishedState
import download.IdleState

class VersionUpdateHandler(
    val fragment: VersionUpdateFragment,
    val mode: Int
) : (Any?) -> Unit, Observer<Any?> {

    // The download state observer (mode 1) of VersionUpdateFragment.
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        // Mode 0 ignores the value.
        when (mode) {
            0 -> {
                val intent = Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.context?.packageName, null)
                )
                // NEW_TASK lets the settings screen start from a context that may not be an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.context?.startActivity(intent)
            }
            else -> {
                // Any value that is not a DownloadState makes this cast throw.
                val state = value as DownloadState
                when (state) {
                    is IdleState -> {
                        fragment.toggleDownloadingUI()
                    }

                    is DownloadingState -> {
                        fragment.toggleDownloadingUI()
                        // The same progress number fills the bar and the label, for example 42
                        // becomes the text "42%".
                        fragment.binding?.toolbar?.pbDownload?.progress = state.progress
                        fragment.binding?.toolbar?.tvProgress?.text = "${state.progress}%"
                    }

                    is ErrorState -> {
                        // 顯示錯誤提示
                        fragment.showErrorAlert(state.message)
                        fragment.toggleDownloadingUI(true)
                    }

                    is FinishedState -> {
                        // When the download finishes, installation is requested with the file's
                        // absolute path. The update button is then relabelled as install, the skip
                        // button is hidden, and the progress views become invisible.
                        fragment.installApp(state.file.absolutePath)
                        fragment.binding?.toolbar?.btnUpdate?.visibility = View.VISIBLE
                        fragment.binding?.toolbar?.btnSkip?.visibility = View.GONE
                        fragment.binding?.toolbar?.btnUpdate?.text = fragment.getString(R.string.text_install)
                        fragment.binding?.toolbar?.pbDownload?.visibility = View.INVISIBLE
                        fragment.binding?.toolbar?.tvProgress?.visibility = View.INVISIBLE
                    }

                    else -> {}
                }
            }
        }
    }
}
