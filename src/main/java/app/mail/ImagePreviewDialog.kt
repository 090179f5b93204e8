/*
 * Shows one image from url in a bottom sheet dialog that fills the screen. onStart forces the
 * sheet open at full height; onViewCreated loads the image, dismisses the dialog on a tap on the
 * image or its background, and hands long presses to ImageDownloadLongPress.
 */
package app.mail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.base.BaseDialogFragment
import app.common.base.JobCancellingViewModel
import app.databinding2.IconBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvenia.v9.R
import image.loadImageWithPlaceholder

class ImagePreviewDialog : BaseDialogFragment<JobCancellingViewModel, IconBinding2>() {

    /**
     * Must be assigned before the view is created, because onViewCreated reads it; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var url : String

    override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

    override fun getLayout(): Int = R.layout.dialog_image

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            // Access the bottom sheet
            val bottomSheetDialog = dialog as BottomSheetDialog
            // The !! means the dialog must already contain the standard design_bottom_sheet
            // container; otherwise this throws a NullPointerException.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

            // Get the BottomSheetBehavior
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Set the initial state to expanded (fullscreen)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Dragging the sheet down then hides it instead of stopping at a half-height collapsed
            // state.
            behavior.skipCollapsed = true

            // Stretch the bottom sheet to the parent height
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, no image is loaded and no listeners are attached.
        binding?.apply {
            val imageView = iconView

            // Load the image with a placeholder
            imageView.loadImageWithPlaceholder(url, R.drawable.bg_rounded_placeholder)

            // Close dialog on tap
            rootLayout.setOnClickListener {
                dismiss()
            }

            imageView.setOnClickListener {
                dismiss()
            }

            // Inside apply, this is the binding, so the handler gets both the views and the
            // dialog.
            imageView.setOnLongClickListener(ImageDownloadLongPress(this, this@ImagePreviewDialog))
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
