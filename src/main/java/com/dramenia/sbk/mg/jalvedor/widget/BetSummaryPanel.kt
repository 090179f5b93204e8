package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.databinding.SbkViewBetSummaryBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.DimenUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Bet summary panel widget.
 */
class BetSummaryPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become direct children of this
     * panel, which the ConstraintSet clone and applyTo rely on.
     */
    val binding: SbkViewBetSummaryBinding = SbkViewBetSummaryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Labels and colors are set once at construction; the free bet layout keeps the XML
     * arrangement until setFreeBetCount is first called.
     */
    init {
        bindLabels()
        applyColors()
    }

    private fun bindLabels() {
        // Wire labels from CmsText using centralized keys
        binding.tvTotalBets.text = CmsText.get(CmsKey.bet_total_bets)
        // Set even while the free bet row may be hidden, so the text is ready when setFreeBetCount
        // shows the row.
        binding.tvFreeBets.text = CmsText.get(CmsKey.fb_free_bets)
        binding.tvEstWinnings.text = CmsText.get(CmsKey.bet_est_winnings)
    }

    /**
     * Shows or hides the free bet fields and rearranges the total bets / wager count row:
     * - shown: wager count first, then divider, then total bets
     * - hidden: total bets first, then divider, then wager count
     */
    private fun applyFreeBetLayout(show: Boolean) {
        // Cloning from this copies the current constraints, so only the links changed below differ
        // after applyTo; anything not reconnected keeps its previous anchor.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        if (show) {
            // Show free bet rows
            constraintSet.setVisibility(binding.tvFreeBetCount.id, View.VISIBLE)
            constraintSet.setVisibility(binding.dividerFreeBet.id, View.VISIBLE)
            constraintSet.setVisibility(binding.tvFreeBets.id, View.VISIBLE)
            constraintSet.setVisibility(binding.tvFreeBetAmount.id, View.VISIBLE)

            // total_bets follows the divider and is vertically aligned with wager_count
            constraintSet.connect(binding.tvTotalBets.id, ConstraintSet.START, binding.divider.id, ConstraintSet.END)
            // Pinning TOP and BOTTOM to tvWagerCount centers total bets on the wager count row
            // instead of the parent.
            constraintSet.connect(binding.tvTotalBets.id, ConstraintSet.TOP, binding.tvWagerCount.id, ConstraintSet.TOP)
            constraintSet.connect(binding.tvTotalBets.id, ConstraintSet.BOTTOM, binding.tvWagerCount.id, ConstraintSet.BOTTOM)
            constraintSet.setMargin(binding.tvTotalBets.id, ConstraintSet.START, DimenUtil.dp(8))
            // A margin of -1 stands for no margin here, because this view is aligned to a sibling
            // rather than offset from the top.
            constraintSet.setMargin(binding.tvTotalBets.id, ConstraintSet.TOP, -1)

            // Divider follows wager_count and is vertically aligned with it
            constraintSet.connect(binding.divider.id, ConstraintSet.START, binding.tvWagerCount.id, ConstraintSet.END)
            constraintSet.connect(binding.divider.id, ConstraintSet.TOP, binding.tvWagerCount.id, ConstraintSet.TOP)
            constraintSet.connect(binding.divider.id, ConstraintSet.BOTTOM, binding.tvWagerCount.id, ConstraintSet.BOTTOM)

            // wager_count is anchored to the parent's start and top
            constraintSet.connect(binding.tvWagerCount.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(binding.tvWagerCount.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // Passing -1 as the target id tries to drop the old bottom link to tvTotalBets, so the
            // two views are not tied to each other both ways.
            constraintSet.connect(binding.tvWagerCount.id, ConstraintSet.BOTTOM, -1, ConstraintSet.BOTTOM)
            constraintSet.setMargin(binding.tvWagerCount.id, ConstraintSet.START, DimenUtil.dp(16))
            constraintSet.setMargin(binding.tvWagerCount.id, ConstraintSet.TOP, DimenUtil.dp(16))
        } else {
            // Hide free bet rows
            constraintSet.setVisibility(binding.tvFreeBetCount.id, View.GONE)
            constraintSet.setVisibility(binding.dividerFreeBet.id, View.GONE)
            constraintSet.setVisibility(binding.tvFreeBets.id, View.GONE)
            constraintSet.setVisibility(binding.tvFreeBetAmount.id, View.GONE)

            // total_bets is anchored to the parent's start and top
            constraintSet.connect(binding.tvTotalBets.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(binding.tvTotalBets.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // Mirrors the wager count case: the bottom link to tvWagerCount set in the shown
            // branch is removed so the chain reverses cleanly.
            constraintSet.connect(binding.tvTotalBets.id, ConstraintSet.BOTTOM, -1, ConstraintSet.BOTTOM)
            constraintSet.setMargin(binding.tvTotalBets.id, ConstraintSet.START, DimenUtil.dp(16))
            constraintSet.setMargin(binding.tvTotalBets.id, ConstraintSet.TOP, DimenUtil.dp(16))

            // Divider follows total_bets and is vertically aligned with it
            constraintSet.connect(binding.divider.id, ConstraintSet.START, binding.tvTotalBets.id, ConstraintSet.END)
            constraintSet.connect(binding.divider.id, ConstraintSet.TOP, binding.tvTotalBets.id, ConstraintSet.TOP)
            constraintSet.connect(binding.divider.id, ConstraintSet.BOTTOM, binding.tvTotalBets.id, ConstraintSet.BOTTOM)

            // wager_count follows the divider and is vertically aligned with total_bets
            constraintSet.connect(binding.tvWagerCount.id, ConstraintSet.START, binding.divider.id, ConstraintSet.END)
            constraintSet.connect(binding.tvWagerCount.id, ConstraintSet.TOP, binding.tvTotalBets.id, ConstraintSet.TOP)
            constraintSet.connect(binding.tvWagerCount.id, ConstraintSet.BOTTOM, binding.tvTotalBets.id, ConstraintSet.BOTTOM)
            constraintSet.setMargin(binding.tvWagerCount.id, ConstraintSet.START, DimenUtil.dp(8))
            constraintSet.setMargin(binding.tvWagerCount.id, ConstraintSet.TOP, -1)
        }

        // Visibility and connections only take effect here, all in one pass, so no frame shows
        // half of the new arrangement.
        constraintSet.applyTo(this)
    }

    private fun applyColors() {
        ThemeApplier.apply(this, SbkColor.color_P4_25)
        ThemeApplier.apply(binding.tvTotalBets, SbkColor.color_P3_22_OP64)
        ThemeApplier.apply(binding.divider, SbkColor.color_P3_22_OP24)
        ThemeApplier.apply(binding.tvWagerCount, SbkColor.color_P3_22)
        ThemeApplier.apply(binding.tvTotalBetAmount, SbkColor.color_P3_22)
        ThemeApplier.apply(binding.tvFreeBetCount, SbkColor.color_P3_22)
        ThemeApplier.apply(binding.dividerFreeBet, SbkColor.color_P3_22_OP24)
        ThemeApplier.apply(binding.tvFreeBets, SbkColor.color_P3_22_OP64)
        ThemeApplier.apply(binding.tvFreeBetAmount, SbkColor.color_P3_22)
        ThemeApplier.apply(binding.tvEstWinnings, SbkColor.color_P3_22_OP64)
        ThemeApplier.apply(binding.tvWinningAmount, SbkColor.color_A1_7)
    }

    /**
     * Updates Total Bets label based on whether there are free bets selected.
     * Uses "Cash Bets" from CMS when free bets are selected, otherwise "Total Bets".
     * Also adjusts layout to show/hide free bet fields.
     */
    private fun updateTotalBetsLabel(hasFreeBets: Boolean) {
        // The label key and the layout always change together, so the "Cash Bets" text never
        // appears with the free bet row hidden.
        val labelKey = if (hasFreeBets) CmsKey.fb_cash_bets else CmsKey.bet_total_bets
        binding.tvTotalBets.text = CmsText.get(labelKey)
        // Dynamically adjust layout based on free bet count
        applyFreeBetLayout(hasFreeBets)
    }

    /**
     * A null count is treated as zero, which hides the free bet row and restores the "Total Bets"
     * label.
     */
    fun setFreeBetCount(count: Int?) {
        val countValue = count ?: 0
        binding.tvFreeBetCount.text = countValue.toString()
        
        // Update Total Bets label: use "Cash Bets" when there are free bets selected, otherwise "Total Bets"
        val hasFreeBets = countValue > 0
        updateTotalBetsLabel(hasFreeBets)
    }

    fun setFreeBetAmount(amount: BigDecimal?, currency: String?) {
        // RoundingMode.DOWN truncates, so a value like 1.239 shows as 1.23 at two places and is
        // never rounded up past the real amount.
        binding.tvFreeBetAmount.text = AmountFormatter.format(amount, currency, RoundingMode.DOWN)
    }

    fun setWagerCount(count: Int?) {
        binding.tvWagerCount.text = (count ?: 0).toString()
    }


    fun setTotalBetAmount(amount: BigDecimal?, currency: String?) {
        binding.tvTotalBetAmount.text = AmountFormatter.format(amount, currency, RoundingMode.DOWN)
    }

    /**
     * 显示最大可赢奖金
     */
    fun setWinningAmount(amount: BigDecimal?, currency: String?) {
        // Also truncated with DOWN, so the estimated winnings never look higher than the computed
        // value.
        binding.tvWinningAmount.text = AmountFormatter.format(amount, currency, RoundingMode.DOWN)
    }
}
