/*
 * Shows a bet's status text in a color that depends on its status. For statuses where
 * BetStatusHelper makes the icon visible, it also shows a spinner drawable loaded through Glide.
 * bindStatus sets the icon's visibility first and then decides whether to load the spinner based
 * on that visibility.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.mybet.BetStatusHelper
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.DimenUtil
import com.bumptech.glide.Glide

class MyBetStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val countDownIcon: ImageView
    private val statusText: TextView

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.sbk2_mybet_item_status, this, true)
        countDownIcon = inflate.findViewById(R.id.countDown)
        statusText = inflate.findViewById(R.id.textStatus)
    }

    fun bindStatus(info: MyBetInfo2?) {
        info ?: return
        // When there is no status, the text and icon from the previous bind are left as they were.
        val status = info.wagerStatus ?: return
        val color = BetStatusHelper.statusColor(status)
        val reasonStr = info.data?.wagerReason
        val statusStr = BetStatusHelper.statusMessage(status, reasonStr)
        
        countDownIcon.visibility = BetStatusHelper.statusVisibility(status)
        ThemeApplier.applyTextColor(statusText, color)
        statusText.text = statusStr
        // Clearing first cancels any pending load and drops the old image, so a reused view does
        // not keep a stale spinner when the icon is hidden.
        Glide.with(context).clear(countDownIcon)
        // This reads the visibility set a few lines above, so that assignment must come first.
        if (countDownIcon.visibility == View.VISIBLE) {
            Glide.with(context)
                .load(R.drawable.sbk_spinner_orange)
                .override(DimenUtil.dp(16), DimenUtil.dp(16))
                .into(countDownIcon)
        }
    }
}
