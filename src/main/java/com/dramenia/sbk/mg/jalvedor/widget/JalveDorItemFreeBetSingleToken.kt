/*
 * Card showing one free-bet token's name and amount with a use-free-bet label and an info button,
 * in one of two colour schemes. bindFreeBetToken fills it from a FreeBetToken, formatting the
 * amount with the currency code, and uses the ModalDialog scheme; bindManualData takes strings
 * already prepared in ManualBetData and uses the JalveDor scheme. Colours are applied only by
 * these bind calls, not during construction, so an unbound card keeps the layout's own colours.
 * Info taps go to the listener with this card as the argument, and setEnabled copies the state
 * onto the three text views.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.jalvedor.data.BetColorType
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.FreeBetToken
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetSingleTokenBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class JalveDorItemFreeBetSingleToken @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding: SbkViewJalveDorItemFreeBetSingleTokenBinding =
        SbkViewJalveDorItemFreeBetSingleTokenBinding.inflate(LayoutInflater.from(context), this, true)
    private var freeBetInfoListener: ((View) -> Unit)? = null

    init {
        binding.btnInfo.setOnClickListener { 
            // Passes the card itself, which the selector forwards unchanged to its own info
            // listener.
            freeBetInfoListener?.invoke(this)
        }
        setSelectTokenText()
    }
    
    private fun setSelectTokenText() {
        binding.selectToken.text = CmsText.get(CmsKey.fb_use_free_bet)
    }
    
    /**
     * Only BetColorType.JalveDor takes the first branch; every other value, including ModalDialog,
     * gets the second scheme.
     */
    private fun applyColors(colorType: BetColorType) {
        setBackgroundColor(Color.TRANSPARENT)

        // Both branches theme the same views in the same order and differ only in the colours,
        // such as the card background using OP8_2 here and OP8_1 below.
        if (colorType == BetColorType.JalveDor) {
            ThemeApplier.apply(
                view = this,
                fg = null,
                bg = SbkColor.color_P3_1_OP8_2
            )

            ThemeApplier.apply(
                view = binding.selectToken,
                fg = SbkColor.color_A12,
                stroke = SbkColor.color_P3_22_OP40,

            )

            ThemeApplier.apply(
                view = binding.tokenName,
                fg = SbkColor.color_P3_22_OP64,
                stroke = SbkColor.color_P3_22_OP24
            )

            ThemeApplier.apply(
                view = binding.divider,
                fg = SbkColor.color_P3_22_OP16
            )

            ThemeApplier.apply(
                view = binding.amount,
                fg = SbkColor.color_A12,
                stroke = SbkColor.color_P3_22_OP40
            )

            ThemeApplier.apply(
                view = binding.btnInfo,
                fg = SbkColor.color_A6_4,
                stroke = SbkColor.color_P3_OP32
            )

            // btnInfo needs two calls: foreground and stroke above, background here.
            ThemeApplier.apply(
                view = binding.btnInfo,
                fg = null,
                bg =    SbkColor.color_P3_1_OP8_2
            )
        } else {
            ThemeApplier.apply(
                view = this,
                fg = null,
                bg = SbkColor.color_P3_1_OP8_1
            )

            ThemeApplier.apply(
                view = binding.selectToken,
                fg = SbkColor.color_A12_1,
                stroke = SbkColor.color_P3_22_OP40
            )

            ThemeApplier.apply(
                view = binding.tokenName,
                fg = SbkColor.color_P3_OP64,
                stroke = SbkColor.color_P3_22_OP24
            )

            ThemeApplier.apply(
                view = binding.divider,
                fg = SbkColor.color_P3_OP16
            )

            ThemeApplier.apply(
                view = binding.amount,
                fg = SbkColor.color_A12_1,
                stroke = SbkColor.color_P3_22_OP40

            )



            ThemeApplier.apply(
                view = binding.btnInfo,
                fg = SbkColor.color_A6_2,
                stroke = SbkColor.color_P3_OP32
            )

            // Background for btnInfo matches the card background set at the start of this branch.
            ThemeApplier.apply(
                view = binding.btnInfo,
                fg = null,
                bg = SbkColor.color_P3_1_OP8_1

            )
        }
    }
    
    /**
     * The amount is formatted here from the token's value, unlike bindManualData, which shows an
     * already formatted string.
     */
    fun bindFreeBetToken(freeBetToken: FreeBetToken, currencyCode: String?) {
        binding.tokenName.text = freeBetToken.name
        binding.amount.text = AmountFormatter.format(
            freeBetToken.amount,
            currencyCode
        )

        applyColors(BetColorType.ModalDialog)
    }

    fun bindManualData(manualBetData: ManualBetData) {
        binding.tokenName.text = manualBetData.tokenName
        // Shown as given; no currency formatting happens on this path.
        binding.amount.text = manualBetData.amount

        applyColors(BetColorType.JalveDor)
    }

    /**
     * btnInfo is left out, so it keeps its own enabled state when the card is disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.selectToken.isEnabled = enabled
        binding.amount.isEnabled = enabled
        binding.tokenName.isEnabled = enabled
    }
    
    /**
     * Replaces any earlier listener; null makes info taps do nothing.
     */
    fun setOnClickFreeBetInfo(listener: ((View) -> Unit)?) {
        this.freeBetInfoListener = listener
    }
}
