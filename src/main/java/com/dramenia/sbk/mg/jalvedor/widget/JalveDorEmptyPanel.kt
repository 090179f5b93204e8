/*
 * Inflates its layout into itself, sets the hint once from CmsText and applies theme colors to the
 * panel, hint and divider at construction; nothing updates them afterwards.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.JalveDorEmptyPanelBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

/**
 * Placeholder view for an empty jalvedor.
 * Displays a hint text and a divider.
 */
class JalveDorEmptyPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: JalveDorEmptyPanelBinding

    init {
        // attachToRoot is true, so inflation must run before setHintText and applyStyles read
        // binding.
        binding = JalveDorEmptyPanelBinding.inflate(LayoutInflater.from(context), this, true)
        setHintText()
        applyStyles()
    }

    private fun setHintText() {
        binding.tvHint.text = CmsText.get(CmsKey.bet_jalvedor_empty)
    }

    private fun applyStyles() {
        ThemeApplier.applyColors(this, SbkColor.color_P4_25)
        ThemeApplier.applyColors(binding.tvHint, textColor = SbkColor.color_P3_OP72)
        ThemeApplier.applyColors(binding.divider, SbkColor.color_A4)
    }
}
