/*
 * Shows the stake and potential winnings on a bet receipt. The layout is inflated into the view
 * itself, and init sets default labels and fixed label colors. One of the two bind overloads, for
 * a combo or for single bet info, then replaces the stake label with one that depends on the stake
 * type and fills in the amounts. The color and text of the to-win amount both come from the status
 * held in ManualBetData.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorApiInfo
import com.dramenia.sbk.mg.jalvedor.data.api.Combo
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.common.format.CurrencyFormatter
import com.dramenia.sbk.mg.databinding.SbkViewBetReceiptStakeBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class BetReceiptStakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SbkViewBetReceiptStakeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below binding; moved above it, the calls here would hit an uninitialized binding.
     */
    init {
        setLabels()
        applyColors()
    }

    private fun setLabels() {
        // This stake label is only a default until bind runs, because both bind overloads
        // overwrite tvStakeLabel with the label for the stake type.
        binding.tvStakeLabel.text = CmsText.text(CmsKey.bet_stake)
        binding.tvToWinLabel.text = CmsText.text(CmsKey.ew_to_win)
    }

    private fun applyColors() {
        ThemeApplier.applyColor(binding.tvStakeLabel, SbkColor.color_P3_22_OP64)
        ThemeApplier.applyColor(binding.tvToWinLabel, SbkColor.color_P3_22_OP64)
        ThemeApplier.applyColor(binding.tvStake, SbkColor.color_P3_22)
    }

    fun bind(info: Combo, data: ManualBetData) {
        val status = data.status()

        binding.tvStakeLabel.text = AmountFormatter.stakeLabel(info.stakeType())
        // The combo stake is formatted from both info and data, while the single-bet overload
        // formats info.stake() directly with CurrencyFormatter.
        binding.tvStake.text = AmountFormatter.stakeAmount(info, data)

        // The color is set again on every bind, so a recycled view does not keep the color from a
        // previous status.
        ThemeApplier.applyColor(binding.tvToWin, AmountFormatter.toWinColor(status))
        binding.tvToWin.text = AmountFormatter.toWinText(status, info.toWinValue())
    }

    fun bind(info: JalveDorApiInfo, data: ManualBetData) {
        val status = data.status()

        binding.tvStakeLabel.text = AmountFormatter.stakeLabel(info.stakeType())
        binding.tvStake.text = CurrencyFormatter.format(info.stake())

        ThemeApplier.applyColor(binding.tvToWin, AmountFormatter.toWinColor(status))
        // As in the combo overload, the to-win text is built from the to-win value on info, not
        // from the stake amount in data.
        binding.tvToWin.text = AmountFormatter.toWinText(status, info.toWinValue())
    }
}
