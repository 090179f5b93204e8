/*
 * A vertical container that shows one error line in an error color. showManualError sets the text
 * from a CMS-formatted message only when the bet data has both a message and its arguments.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemSelectionErrorBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class JalveDorItemSelectionError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Runs before the binding below is inflated, because init blocks and initializers execute in
     * declaration order.
     */
    init {
        orientation = VERTICAL
    }

    private val binding = SbkViewJalveDorItemSelectionErrorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        applyErrorColor()
    }

    private fun applyErrorColor() {
        ThemeApplier.apply(binding.tvError, SbkColor.color_A7_5)
    }

    fun showManualError(manualData: ManualBetData) {
        // If either the message or the args are null, the text is left as it was, so an earlier
        // error stays visible.
        manualData.getErrorMessage()?.let { message ->
            manualData.getErrorArgs()?.let { args ->
                binding.tvError.text = CmsText.format(message, args)
            }
        }
    }
}
