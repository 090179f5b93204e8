/*
 * Shows a free-bet token prompt and a count of available tokens, with no click handling of its
 * own. The count comes from ManualBetData.availableCount and is inserted into CMS text. setEnabled
 * passes the enabled state down to both texts so their disabled colours apply.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetMultipleTokensBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyColors

/**
 * Free bet row offering a token selection and showing how many tokens are available.
 */
class JalveDorItemFreeBetMultipleTokens @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SbkViewJalveDorItemFreeBetMultipleTokensBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setSelectTokenText()
        applyTheme()
    }

    private fun setSelectTokenText() {
        binding.selectToken.text = CmsText.text(CmsKey.fb_select_free_bet)
    }

    private fun applyTheme() {
        // The background is cleared first, and applyColors is then given no normal colour and only
        // a pressed colour.
        setBackgroundColor(Color.TRANSPARENT)
        this.applyColors(color = null, colorPressed = SbkColor.color_P3_1_OP8_1)
        binding.selectToken.applyColors(
            color = SbkColor.color_A12,
            colorDisabled = SbkColor.color_P3_22_OP40,
        )
        binding.divider.applyColors(color = SbkColor.color_P3_22_OP16)
        binding.availableCount.applyColors(
            color = SbkColor.color_P3_22_OP64,
            colorDisabled = SbkColor.color_P3_22_OP40,
        )
    }

    fun setAvailableCount(manualBetData: ManualBetData) {
        val text = manualBetData.availableCount().toString()
        // The count replaces the "X" placeholder in the CMS string; with 3 tokens available, "X"
        // becomes "3".
        binding.availableCount.text = CmsText.text(CmsKey.fb_available, "X" to text)
    }

    override fun setEnabled(enabled: Boolean) {
        // Android does not push a parent's enabled state down to its children, so each text is set
        // explicitly here.
        super.setEnabled(enabled)
        binding.selectToken.isEnabled = enabled
        binding.availableCount.isEnabled = enabled
    }
}
