/*
 * Static notice block showing a CMS message that the selections cannot be combined, with a divider
 * and an error dot. Its text and colors are set once at construction, and it has no bind method or
 * listeners.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.JalveDorParlayBlockBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class JalveDorParlayBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        JalveDorParlayBlockBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyCmsTexts()
        applyThemes()
    }

    private fun applyCmsTexts() {
        binding.tvMessage.text = CmsText.text(CmsKey.bet_selections_cannot_combine)
    }

    /**
     * Each view gets one fixed color with no state-dependent variants; the message gets both a
     * background color and a text color.
     */
    private fun applyThemes() {
        ThemeApplier.applyBackgroundColors(binding.divider, SbkColor.color_A4_1)
        ThemeApplier.applyBackgroundColors(binding.tvMessage, SbkColor.color_P4_2)
        ThemeApplier.applyTextColors(binding.tvMessage, SbkColor.color_A7_5)
        ThemeApplier.applyBackgroundColors(binding.ivErrorDot, SbkColor.color_A5_2)
    }
}
