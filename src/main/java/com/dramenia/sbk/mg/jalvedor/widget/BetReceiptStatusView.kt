/*
 * Shows a bet receipt's status line and bet id, with an animated spinner while the bet is pending.
 * Both bind overloads read the status from ManualBetData and pass it to applyStatus, which sets
 * the spinner, the id visibility and the status color. They then fill both texts through
 * AmountFormatter, which also receives the status.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorApiInfo
import com.dramenia.sbk.mg.jalvedor.data.api.Combo
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.databinding.SbkViewBetReceiptStatusBinding
import com.dramenia.sbk.mg.mybet.model.WagerStatus
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.DimenUtil
import com.bumptech.glide.Glide

class BetReceiptStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SbkViewBetReceiptStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyBetIdStyle()
    }

    private fun applyBetIdStyle() {
        ThemeApplier.applyColor(binding.tvBetId, SbkColor.color_P3_22)
    }

    /**
     * Every branch sets the spinner, the id visibility and the status color, so rebinding with a
     * different status fully replaces the previous state. For example, PENDING followed by CONFIRM
     * stops the spinner and switches the color.
     */
    private fun applyStatus(status: WagerStatus) {
        when (status) {
            WagerStatus.CONFIRM -> {
                setProgressVisible(false)
                binding.tvBetId.visibility = VISIBLE
                ThemeApplier.applyColor(binding.tvStatus, SbkColor.color_A1_8)
            }
            WagerStatus.PENDING -> {
                setProgressVisible(true)
                binding.tvBetId.visibility = VISIBLE
                ThemeApplier.applyColor(binding.tvStatus, SbkColor.color_A3_13)
            }
            // Failed (no id to show)
            WagerStatus.REJECT,
            WagerStatus.BET_FAILED -> {
                setProgressVisible(false)
                binding.tvBetId.visibility = GONE
                ThemeApplier.applyColor(binding.tvStatus, SbkColor.color_A7_2)
            }
            else -> {
                setProgressVisible(false)
                binding.tvBetId.visibility = GONE
                ThemeApplier.applyColor(binding.tvStatus, SbkColor.color_P4_2)
            }
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.ivProgress.visibility = if (visible) VISIBLE else GONE
        if (visible) {
            // Glide.with(context) ties the load to the lifecycle of the context, and override
            // fixes the decoded size at 16dp square.
            Glide.with(context)
                .load(R.drawable.sbk_spinner_orange)
                .override(DimenUtil.dp(16), DimenUtil.dp(16))
                .into(binding.ivProgress)
        } else {
            // clear cancels any pending load and drops the spinner drawable, so a hidden ImageView
            // does not keep animating or holding the resource.
            Glide.with(context).clear(binding.ivProgress)
        }
    }

    fun bind(info: Combo, data: ManualBetData) {
        val status = data.status()

        // The status styling is applied before the texts, and both are recomputed on every bind.
        applyStatus(status)

        binding.tvStatus.text = AmountFormatter.statusText(status, info.oddsText(), info.returnText())
        // The id text is set even when applyStatus has hidden tvBetId, and betIdText also receives
        // the status.
        binding.tvBetId.text = AmountFormatter.betIdText(status, info.betIdValue())
    }

    fun bind(info: JalveDorApiInfo, data: ManualBetData) {
        val status = data.status()

        applyStatus(status)

        binding.tvStatus.text = AmountFormatter.statusText(status, info.oddsText(), info.returnText())
        // This has the same flow as the combo overload, with the odds, return and id taken from
        // JalveDorApiInfo.
        binding.tvBetId.text = AmountFormatter.betIdText(status, info.betIdValue())
    }
}
