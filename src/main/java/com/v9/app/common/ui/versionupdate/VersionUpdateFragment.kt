/*
 * Shows an update prompt built from a CDNConfig and a SkipUpdateParcel taken from the fragment
 * arguments, and lets the user skip, update or reinstall. setupViews fills in the toolbar
 * binding's description, skip button and install buttons. The view model's state goes to a
 * VersionUpdateHandler, and two InstallClickHandler objects with modes 0 and 1 handle the install
 * buttons. onPause clears the arguments and onDestroy writes the cached lazy values back, so both
 * values must be read before onPause runs; setupViews reads them.
 */
package com.v9.app.common.ui.versionupdate

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.content.FileProvider
import androidx.core.view.doOnLayout

import app.languagepicker.BaseLanguageFragment

import com.v9.app.domain.entity.CDNConfig
import com.selvenia.v9.R

import app.ui.support.setOnSingleClickListener

import java.io.File

import app.util.dismissBottomSheet
import app.util.showAlertDialog

import app.update.InstallClickHandler
import app.update.SkipUpdateParcel
import app.update.VersionUpdateHandler
import app.update.VersionUpdateViewModel

class VersionUpdateFragment : BaseLanguageFragment<VersionUpdateViewModel>() {

    /**
     * True while the description is collapsed to three lines, which matches the state setupViews
     * leaves it in.
     */
    private var isMore = true

    /**
     * The value is read once and then cached, so it survives onPause clearing the arguments.
     */
    private val cdnConfig: CDNConfig? by lazy {
        arguments?.getParcelable(VERSION_BUNDLE)
    }
    val listener: SkipUpdateParcel? by lazy {
        arguments?.getParcelable(ON_SKIP_UPDATE)
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.state.observe(viewLifecycleOwner, VersionUpdateHandler(this, 1)::invoke)
    }

    override fun setupViews() {
        super.setupViews()
        // If either argument is missing, the screen stays unset: there is no text and no button is
        // wired.
        val cdnConfig = cdnConfig ?: return
        val listener = listener ?: return
        updateBackground(R.drawable.bg_splash_update, R.drawable.bg_bottom_version_update)

        binding?.toolbar?.apply {
            root.visibility = View.VISIBLE
            // The description is looked up by the detected language code, and a missing entry
            // shows an empty text.
            val description: String = cdnConfig.description[viewModel.languageUseCase.detectLanguage().languageCode] ?: ""
            tvDescription.text = description
            // lineCount is only known after layout, so the check waits until layout is done.
            root.doOnLayout {
                val descriptionLineCount = tvDescription.lineCount
                // For example, a five-line description is cut to three lines and the more link is
                // shown, while three lines or fewer hide the link.
                if (descriptionLineCount > 3) {
                    tvDescription.maxLines = 3
                    tvMore.visibility = View.VISIBLE
                    tvMore.setOnClickListener { onMoreClicked() }
                } else {
                    tvMore.visibility = View.GONE
                }
            }


            btnSkip.apply {
                // A forced update removes the skip path, so the listener callback cannot be
                // reached from this button.
                visibility = if (!cdnConfig.isForceUpdate) View.VISIBLE else View.GONE
                setOnClickListener {
                    // The sheet is dismissed before the skip callback runs.
                    dismissBottomSheet(requireActivity())
                    listener.onSkipUpdate.invoke()
                }
            }
            btnUpdate.setOnSingleClickListener(onClick = InstallClickHandler(this@VersionUpdateFragment, cdnConfig, 0)::invoke)
            tvReinstallApp.setOnSingleClickListener(onClick = InstallClickHandler(this@VersionUpdateFragment, cdnConfig, 1)::invoke)
        }
    }

    /**
     * Switches between three lines and the full line count and swaps the link label. From the
     * collapsed start, the first click sets isMore to false, expands the text and shows the less
     * label.
     */
    fun onMoreClicked() {
        binding?.toolbar?.apply {
            isMore = !isMore
            tvDescription.maxLines = when (isMore) {
                true -> 3
                else -> tvDescription.lineCount
            }
            val text = when (isMore) {
                true -> R.string.text_more_plus
                else -> R.string.text_less_plus
            }
            tvMore.text = getString(text)
        }
    }

    /**
     * Opens the package file at path with the system installer. From Android N onward a file URI
     * cannot be handed to another app, so a FileProvider content URI with a read grant is used
     * there, and older versions get a plain file URI.
     */
    fun installApp(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val file = File(path)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(
                requireContext(),
                "com.selvenia.v9.fileProvider",
                file
            )
        } else {
            Uri.fromFile(File(path))
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun isVisibleLanguagePicker(): Boolean = true

    override fun isVisibleSocialContactUs(): Boolean = false

    private fun onPermissionFailed() {
        showAlertDialog(
            message = "Unable to download due to write external storage permission denied, kindly enable in settings",
            negative = VersionUpdateHandler(this, 0),
            isCancelable = false
        )
    }

    @Suppress("SameParameterValue")
    fun toggleDownloadingUI(isDownloading: Boolean = false) {
        binding?.toolbar?.run {
            when {
                isDownloading -> {
                    btnUpdate.visibility = View.VISIBLE
                    btnSkip.visibility = View.VISIBLE
                    pbDownload.visibility = View.INVISIBLE
                    tvProgress.visibility = View.INVISIBLE
                }
                else -> {
                    btnUpdate.visibility = View.INVISIBLE
                    btnSkip.visibility = View.INVISIBLE
                    pbDownload.visibility = View.VISIBLE
                    tvProgress.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Puts the cached values back into the arguments that onPause cleared.
     */
    override fun onDestroy() {
        arguments?.apply {
            putParcelable(VERSION_BUNDLE, cdnConfig)
            putParcelable(ON_SKIP_UPDATE, listener)
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Clears every argument, while the lazy fields keep any value they have already read.
        arguments?.clear()
        super.onPause()
    }

    companion object {
        const val VERSION_BUNDLE = "VersionBundle"
        const val ON_SKIP_UPDATE = "onSkipUpdate"
    }
}
