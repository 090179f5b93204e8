package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvenia.v9.R

/**
 * A bottom sheet that shows one fragment, [contentFragment], as its child. After the sheet is
 * recreated the child comes back from the child fragment manager.
 *
 * [expanded] opens the sheet fully expanded (no collapsed step), [fullHeight] stretches it to the
 * window's height, and the colour resources, when set, paint the sheet and the navigation bar.
 */
class ContainerBottomSheetFragment : BottomSheetDialogFragment() {
    var contentFragment: Fragment? = null
        get() = field ?: if (isAdded) childFragmentManager.findFragmentById(R.id.container_bottom_sheet_content) else null
    var expanded = false
    var fullHeight = false
    var backgroundColor: Int? = null
    var navigationBarColor: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.container_bottom_sheet_content }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundColor?.let { view.setBackgroundColor(ContextCompat.getColor(view.context, it)) }
        val content = contentFragment
        if (content != null && !content.isAdded) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container_bottom_sheet_content, content)
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        navigationBarColor?.let { sheetDialog.window?.navigationBarColor = ContextCompat.getColor(requireContext(), it) }
        if (fullHeight) {
            // the content's parent is the sheet itself
            (view?.parent as? View)?.let { sheet ->
                sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        }
        if (expanded) {
            sheetDialog.behavior.skipCollapsed = true
            sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        const val TAG = "ContainerBottomSheetFragment"
    }
}
