/*
 * Row that offers to remove a free-bet token already applied: it inflates its layout into itself,
 * then sets the label from CMS text and applies its theme once, during construction. A tap on the
 * info button goes to the listener set through setOnClickFreeBetInfo, with this whole row as the
 * argument; with no listener the tap does nothing. setEnabled copies the enabled state onto the
 * remove label only.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetRemoveTokenBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class JalveDorItemFreeBetRemoveToken @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding: SbkViewJalveDorItemFreeBetRemoveTokenBinding =
        SbkViewJalveDorItemFreeBetRemoveTokenBinding.inflate(LayoutInflater.from(context), this, true)
    
    private var freeBetInfoListener: ((View) -> Unit)? = null

    init {
        binding.btnInfo.setOnClickListener {
            // Passes this row, not btnInfo, so the listener gets the same view whichever way the
            // row is reached.
            freeBetInfoListener?.invoke(this)
        }
        setRemoveTokenText()
        applyTheme()
    }
    
    private fun setRemoveTokenText() {
        binding.removeToken.text = CmsText.get(CmsKey.fb_remove_free_bet)
    }

    private fun applyTheme() {
        // The plain background is made transparent before the theme colours are applied.
        setBackgroundColor(Color.TRANSPARENT)

        ThemeApplier.apply(
            view = this,
            fg = null,
            bg = SbkColor.color_P3_1_OP8_1
        )

        ThemeApplier.apply(
            view = binding.removeToken,
            fg = SbkColor.color_A12,
            stroke = SbkColor.color_P3_22_OP40
        )

        ThemeApplier.apply(
            view = binding.btnInfo,
            fg = SbkColor.color_A6_4,
            stroke = SbkColor.color_P3_OP32
        )

        // btnInfo is themed in two calls, one for foreground and stroke and this one for the
        // background.
        ThemeApplier.apply(
            view = binding.btnInfo,
            fg = null,
            bg = SbkColor.color_P3_1_OP8_2
        )
    }
    
    /**
     * btnInfo is not touched here, so disabling the row leaves the info button's own enabled flag
     * as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.removeToken.isEnabled = enabled
    }
    
    fun setOnClickFreeBetInfo(listener: ((View) -> Unit)?) {
        freeBetInfoListener = listener
    }
}
