/*
 * A vertical list that rebuilds its rows on every bindInfoRows call, with 16dp of horizontal
 * padding. It builds one JalveDorItemInfoView per leg when the formatter reports refer legs, and
 * otherwise a single row for the whole bet.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorApiInfo
import com.dramenia.sbk.mg.util.DimenUtil

class JalveDorItemInfoList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        setPadding(DimenUtil.dpToPx(16), 0, DimenUtil.dpToPx(16), 0)
    }

    fun bindInfoRows(info: JalveDorApiInfo, data: ManualBetData) {
        // Clearing first stops repeated binds from stacking up duplicate rows.
        removeAllViews()
        if (AmountFormatter.hasReferLegs(info)) {
            // Every leg row receives the same referInfoData(). An empty legs list leaves the view
            // with no rows.
            info.legs().forEach { refInfo ->
                val infoView = JalveDorItemInfoView(context)
                infoView.bindReferInfo(refInfo, info.referInfoData())
                addView(infoView)
            }
        } else {
            val infoView = JalveDorItemInfoView(context)
            infoView.bind(info, data)
            addView(infoView)
        }
    }
}
