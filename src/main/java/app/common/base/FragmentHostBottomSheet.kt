/*
 * Shows a fragment supplied by the caller inside a Material bottom sheet dialog that is expanded
 * and as tall as the activity window. The fragment is added to the sheet's child fragment manager
 * when the sheet attaches, so contentFragment must be set before the sheet is shown. On start the
 * sheet's height is set to the decor view height, either at once or from a layout listener once
 * that view has been measured. onStop removes that listener.
 */
package app.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.WalletContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvenia.v9.R
import org.koin.core.component.KoinComponent

class FragmentHostBottomSheet :
    BottomSheetDialogFragment(),
        KoinComponent {
    /**
     * Read only in onAttach, so assigning it after the sheet is attached changes nothing. If it is
     * null, the content container stays empty.
     */
    var contentFragment: Fragment? = null
    private var decorLayoutListener: View.OnLayoutChangeListener? = null

    override fun getKoin() = org.koin.core.context.GlobalContext.get()

    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: WalletContainerBinding? =
            DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_in_dialog, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contentFragment?.let {
            childFragmentManager?.beginTransaction()?.apply {
                // R.id.content must be a container in fragment_fragment_in_dialog. commit() is
                // asynchronous, so the add runs after onAttach returns.
                add(R.id.content, it)
                commit()
            }
        }
    }

    override fun onStop() {
        // Unregisters the listener added in onStart, so the decor view stops resizing a sheet that
        // is no longer started.
        decorLayoutListener?.let { activity?.window?.decorView?.removeOnLayoutChangeListener(it) }
        decorLayoutListener = null
        super.onStop()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        dialog?.let {
            // design_bottom_sheet is the Material dialog's sheet container. Its behavior and
            // layout params control the sheet's state and height.
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)

            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Because the collapsed state is skipped, dragging the expanded sheet down hides it
            // instead of stopping at the peek height.
            sheetBehavior.skipCollapsed = true

            // Sets the height to 0 when the sheet has no activity.
            val setBottomSheetExpanded: () -> Unit = {
                bottomSheet.layoutParams.height = activity?.window?.decorView?.measuredHeight ?: 0
            }

            // The decor view has not been measured yet: wait for its layout pass
            (activity?.window?.decorView?.measuredHeight == 0).let { layoutChanged ->
                if (layoutChanged) {
                    // The listener stays until the sheet stops, so the height is reset on every later
                    // layout change of the decor view while it is shown.
                    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        setBottomSheetExpanded()
                    }
                    // Drops a listener left from an earlier start, so at most one listener is
                    // registered at a time.
                    decorLayoutListener?.let { activity?.window?.decorView?.removeOnLayoutChangeListener(it) }
                    decorLayoutListener = listener
                    activity?.window?.decorView?.addOnLayoutChangeListener(listener)
                } else {
                    setBottomSheetExpanded()
                }
            }
        }
    }
}
