/*
 * Shows a "cash-out history" heading above one CashOutDetailRow per cash-out detail of a bet.
 * bindData rebuilds all rows on every call. The click listener is only passed to rows when they
 * are built, so setOnShowDetailBtnClickListener has to be called before bindData for the rows to
 * receive it.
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
import com.dramenia.sbk.mg.mybet.BetStatusHelper
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2

class CashoutDetailPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var detailClickListener: ((View) -> Unit)? = null

    private val historyLabel: TextView
    private val detailsContainer: LinearLayout

    init {
        orientation = LinearLayout.VERTICAL
        // With attachToRoot set to true, inflate returns this panel, so the lookups search the
        // panel's own children.
        val themed = LayoutInflater.from(context).inflate(R.layout.sbk2_view_cashout_detail_panel, this, true)
        historyLabel = themed.findViewById(R.id.cashoutHistory)
        historyLabel.text = CmsText.text(CmsKey.bet_co_history)
        detailsContainer = themed.findViewById(R.id.details)
    }

    fun bindData(info: MyBetInfo2?) {
        // Rows are cleared before the null check, so a null info leaves the panel empty but keeps
        // its previous visibility.
        detailsContainer.removeAllViews()
        if (info == null) return

        val details = info.data?.cashOutDetails
        // The heading and the container share one visibility value from BetStatusHelper, so they
        // are always shown or hidden together.
        val visibility = BetStatusHelper.visibilityOf(details)
        
        detailsContainer.visibility = visibility
        historyLabel.visibility = visibility

        // The list index goes to each row; a null details list adds no rows.
        details?.forEachIndexed { i, detail ->
            val row = CashOutDetailRow(context)
            row.bind(i, detail, info)
            row.setOnShowDetailBtnClickListener(detailClickListener)
            detailsContainer.addView(row)
        }
    }

    /**
     * The listener is stored here and passed to the rows that the next bindData builds.
     */
    fun setOnShowDetailBtnClickListener(listener: ((View) -> Unit)?) {
        detailClickListener = listener
    }
}
