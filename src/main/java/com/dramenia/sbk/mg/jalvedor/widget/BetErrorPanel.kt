/*
 * Shows a vertical stack of bet placement error rows, one per non-empty message, and passes clicks
 * on a Close error's button to a listener the host registers. setErrors rebuilds the rows, then
 * sets the padding and applies theme colors, and the theming reads the bindings list that
 * setErrors has just filled.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dramenia.sbk.mg.jalvedor.data.JalveDorViewType
import com.dramenia.sbk.mg.jalvedor.data.PlacementError
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewBetErrorBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.DimenUtil

class BetErrorPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds one binding for each row currently shown. setErrors clears and refills it, and
     * applyTheme walks it.
     */
    private val bindings = mutableListOf<SbkViewBetErrorBinding>()
    private var removeCloseListener: ((View) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /** Sets the error messages to display. */
    fun setErrors(errors: List<PlacementError?>?, viewType: JalveDorViewType) {
        // The list and the child views are both reset first, so repeated calls replace the rows
        // instead of appending to them.
        bindings.clear()
        removeAllViews()

        val inflater = LayoutInflater.from(context)
        errors?.forEach { error ->
            error?.let {
                val message = it.message
                val actionText = messageFor(it.type)

                // Null entries and empty messages produce no row, and this return ends only the
                // current element's lambda, not setErrors.
                if (message.isEmpty()) return@forEach

                val binding = SbkViewBetErrorBinding.inflate(inflater, this, false)
                binding.message.text = message
                binding.action.visibility = if (actionText.isNotEmpty()) View.VISIBLE else View.GONE
                binding.action.text = actionText
                // The error type is stored on the button so the click handler can read it back,
                // and inside that listener `it` is the clicked view, not the error.
                binding.button.tag = it.type
                binding.button.setOnClickListener { handleClose(it, binding.button.tag as? PlacementError.Type) }

                bindings.add(binding)
                addView(binding.root)
            }
        }

        // Padding depends on the raw list being non-empty, so a list holding only nulls or empty
        // messages still gets the Quick top padding even though no rows are shown.
        applyPadding(viewType, !errors.isNullOrEmpty())
        applyTheme()
    }

    /** Registers listener invoked when user clicks "Remove closed selections". */
    fun setOnClickRemoveCloseSelections(listener: ((View) -> Unit)?) {
        removeCloseListener = listener
    }

    private fun applyPadding(viewType: JalveDorViewType, isErrorPresent: Boolean) {
        if (viewType == JalveDorViewType.Quick && isErrorPresent) {
            setPadding(0, DimenUtil.dp(1), 0, 0)
        } else {
            setPadding(0, 0, 0, 0)
        }
    }

    private fun handleClose(v: View, type: PlacementError.Type?) {
        when(type) {
            PlacementError.Type.Close ->  removeCloseListener?.invoke(v)
            else -> {}
        }
    }

    private fun applyTheme() {
        ThemeApplier.applyColor(this, SbkColor.color_A4_1)
        for (binding in bindings) {
            ThemeApplier.applyColor(binding.message,SbkColor.color_A7_5 )
            ThemeApplier.applyColor(binding.action, SbkColor.color_A12)

            // Visibility was set in setErrors from the action text, so only rows with an action,
            // which are the Close errors, get the disabled background color.
            if (binding.action.isVisible) {
                ThemeApplier.applyColor(binding.button,SbkColor.color_P4_2, bgDisabled = SbkColor.color_P3_1_OP8_2 )
            } else {
                ThemeApplier.applyColor(binding.button,SbkColor.color_P4_2)
            }
        }
    }

    private fun messageFor(type: PlacementError.Type) : String {
        return when(type) {
            PlacementError.Type.Close ->  CmsText.get(CmsKey.bet_remove_closed_selections)
            else -> ""
        }
    }
}
