/*
 * A Material bottom sheet dialog with the photo picker layout and a transparent theme. Four views
 * in the binding each get a PhotoPickerClickListener with their own index from 0 to 3. On start
 * the sheet is forced fully open.
 */
package app.picker

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.common.base.BaseDialogFragment
import app.databinding2.SummaryTextBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvenia.v9.R

class PhotoPickerBottomSheet :
    BaseDialogFragment<PhotoPickerViewModel, SummaryTextBinding>() {

    override fun getLayout() = R.layout.bottomsheet_photo_picker
    @JvmField var dismissListener: ((Any?) -> Unit)? = null

    override fun getTheme() = R.style.TransparentBottomSheetDialog

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.apply {
            // The index 0 to 3 is the only thing that tells the four listeners apart.
            subtitleText.setOnClickListener(PhotoPickerClickListener(this@PhotoPickerBottomSheet, 0))
            valueText.setOnClickListener(PhotoPickerClickListener(this@PhotoPickerBottomSheet, 1))
            titleText.setOnClickListener(PhotoPickerClickListener(this@PhotoPickerBottomSheet, 2))
            summaryLayout.setOnClickListener(PhotoPickerClickListener(this@PhotoPickerBottomSheet, 3))
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast expects a BottomSheetDialog. design_bottom_sheet is the frame that
        // BottomSheetDialog wraps around the content, so !! throws if the theme's dialog lacks it.
        if (dialog != null) {
            val bottomSheet = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // skipCollapsed stops the sheet from settling at its collapsed peek height when
            // dragged down.
            behavior.skipCollapsed = true
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
