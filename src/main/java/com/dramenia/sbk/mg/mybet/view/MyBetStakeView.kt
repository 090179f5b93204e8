/*
 * Shows the stake and to-win labels and amounts for one bet. init inflates the layout, themes the
 * labels and the divider, and sets default text from CMS. bindStake then replaces both labels with
 * text chosen for the tab and bet, formats the amounts through BetFormatter, and colors the to-win
 * amount from the wager status.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.mybet.BetFormatter
import com.dramenia.sbk.mg.mybet.BetStatusHelper
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2
import com.dramenia.sbk.mg.mybet.model.MyBetMainTab
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class MyBetStakeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val stakeLabel: TextView
    private val toWinLabel: TextView
    private val stakeAmount: TextView
    private val toWinAmount: TextView

    init {
        orientation = LinearLayout.VERTICAL
        // Because attachToRoot is true, the inflated views become children of this layout.
        val themed = LayoutInflater.from(context).inflate(R.layout.sbk2_view_mybet_stake_info, this, true)
        val divider = themed.findViewById<View>(R.id.divider)
        stakeLabel = themed.findViewById(R.id.stakeLabel)
        toWinLabel = themed.findViewById(R.id.toWinLabel)
        stakeAmount = themed.findViewById(R.id.stakeAmount)
        toWinAmount = themed.findViewById(R.id.toWinAmount)
        ThemeApplier.applyTextColor(stakeLabel, SbkColor.color_P3_OP64)
        ThemeApplier.applyTextColor(toWinLabel, SbkColor.color_P3_OP64)
        ThemeApplier.applyBackground(divider, null, SbkColor.color_A4, 2, 2f, 2f)

        stakeLabel.text = CmsText.text(CmsKey.bet_stake)
        toWinLabel.text = CmsText.text(CmsKey.ew_to_win)
    }

    fun bindStake(mainTab: MyBetMainTab, info: MyBetInfo2?, rtfFlag: Boolean) {
        // When info is null, the labels and amounts from the previous bind stay on screen.
        info ?: return
        // These locals shadow the label fields, which is why the assignments below use this.
        val stakeLabel = BetStatusHelper.labelForStake(info.data)
        val toWinLabel = BetStatusHelper.labelForToWin(mainTab, rtfFlag)
        val stakeValue = BetFormatter.formatStake(info.data)
        val toWinValue = BetFormatter.formatToWin(mainTab, info.data, rtfFlag)
        // The color depends on the formatted to-win string, so formatting has to happen before
        // this call.
        val toWinColor = BetStatusHelper.toWinColor(info.wagerStatus, toWinValue)
        
        this.stakeLabel.text = stakeLabel
        this.toWinLabel.text = toWinLabel
        stakeAmount.text = stakeValue
        toWinAmount.text = toWinValue
        // The color is reapplied on every bind, so a reused view does not keep the previous bet's
        // color.
        ThemeApplier.applyTextColor(toWinAmount, toWinColor)
    }
}
