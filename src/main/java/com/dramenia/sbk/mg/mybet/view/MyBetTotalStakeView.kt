/*
 * Shows one summary row for a bet: the total stake and, depending on whether the bet is settled,
 * either the win/loss or the return amount. Layout, padding and colours are fixed at construction,
 * and bind only fills in text, labels included.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.DimenUtil

class MyBetTotalStakeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val totalStakeLabel: TextView
    private val totalStakeValue: TextView
    private val winLoseLabel: TextView
    private val winLoseValue: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.sbk_mybet_item_total_stake, this, true)

        totalStakeLabel = findViewById(R.id.totalStakeLabel)
        totalStakeValue = findViewById(R.id.totalStakeValue)
        winLoseLabel = findViewById(R.id.winLoseLabel)
        winLoseValue = findViewById(R.id.winLoseValue)

        // Sets 16dp of horizontal and 4dp of vertical padding, converted to pixels by DimenUtil.
        setPadding(
            DimenUtil.dp(16),
            DimenUtil.dp(4),
            DimenUtil.dp(16),
            DimenUtil.dp(4)
        )

        ThemeApplier.apply(this, SbkColor.color_P1)
        ThemeApplier.apply(totalStakeLabel, SbkColor.color_P4_1)
        ThemeApplier.apply(totalStakeValue, SbkColor.color_P4_1)
        ThemeApplier.apply(winLoseLabel, SbkColor.color_P4_1)
        ThemeApplier.apply(winLoseValue, SbkColor.color_P4_1)
    }

    fun bind(item: MyBetInfo2?, isSettled: Boolean) {
        // A null item returns before any text is written, so the row keeps whatever the previous
        // bind set.
        if (item == null) return

        totalStakeLabel.text = CmsText.get(CmsKey.total_stake)
        totalStakeValue.text = item.totalStake

        // Settled bets show the win/loss label with item.winLose. Otherwise the row shows the
        // return label with item.returnAmount.
        if (isSettled) {
            winLoseLabel.text = CmsText.get(CmsKey.bet_win_loss)
            winLoseValue.text = item.winLose
        } else {
            winLoseLabel.text = CmsText.get(CmsKey.bet_return)
            winLoseValue.text = item.returnAmount
        }
    }
}
