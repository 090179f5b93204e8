/*
 * A vertical LinearLayout that inflates the resettlement detail layout, themes it once at
 * construction, and lists a bet's settlement history as rows. showSettlements empties the row
 * container, then adds one SettlementActionView per history entry that has an action type,
 * labelled by its list position and formatted date. It then appends an overall-adjustment row
 * built from the last entry when BetDetailFormatter reports one. Because the container is cleared
 * first, calling it again replaces the rows instead of adding to them.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.format.AmountFormatter2
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.translate
import com.dramenia.sbk.mg.model.gson.MyBetData
import com.dramenia.sbk.mg.model.gson.SettlementHistory
import com.dramenia.sbk.mg.mybet.formatter.BetDetailFormatter
import com.dramenia.sbk.mg.mybet.model.ResettlementViewActionType
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyShapeTheme
import com.dramenia.sbk.mg.theme.applyTheme

class ResettlementDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val announcementView: TextView
    private val detailContainer: LinearLayout
    private val divider: View
    private val resettlementIcon: ImageView

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the returned view is this layout itself, and the findViewById
        // lookups below search the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.sbk_view_resettlement_detail, this, true)
        announcementView = view.findViewById(R.id.tv_settlement_announcement)
        detailContainer = view.findViewById(R.id.settlement_detail)
        divider = view.findViewById(R.id.divider)
        resettlementIcon = view.findViewById(R.id.img_resettlement)
        // Binding themed color
        view.applyTheme(SbkColor.color_S2)
        // Binding predefined texts
        announcementView.text = CmsKey.settlement_announcement.translate()
        // Binding colors
        applyColors()
    }

    private fun applyColors() {
        divider.applyShapeTheme(null, SbkColor.color_A4, 2, 2f, 2f)

        resettlementIcon.applyTheme(SbkColor.color_A3_1)

        announcementView.applyTheme(SbkColor.color_P3_OP64)
    }

    /**
     * Only the entry passed in is checked; a null entry or one without an overall adjustment adds
     * no row.
     */
    private fun addOverallAdjustment(lastHistory: SettlementHistory?) {
        lastHistory?.let {
            if (BetDetailFormatter.hasOverallAdjustment(it)) {
                val consolidatedAmount = AmountFormatter2.format(it.overAllAdjust)

                val settlementActionView = SettlementActionView(context)
                settlementActionView.bind(
                    ResettlementViewActionType.OVERALL_ADJUSTMENT,
                    consolidatedAmount
                )
                detailContainer.addView(settlementActionView)
            }
        }
    }

    fun showSettlements(betItems: MyBetData?) {
        // The container is cleared before the null and empty checks, so a null bet or an empty
        // history leaves no rows rather than stale ones.
        detailContainer.removeAllViews()
        betItems?.let { bet ->
            val settlements = bet.settlementHistoryList
            if (settlements.isNullOrEmpty()) return

            // The index i counts every entry, including those skipped for a null actionType. For
            // example, if entry 0 has no type, the first row shown is labelled with i = 1.
            settlements.forEachIndexed { i, history ->
                history.actionType?.let { type ->
                    val settlementActionView = SettlementActionView(context)
                    settlementActionView.bind(
                        BetDetailFormatter.formatActionType(i, type),
                        BetDetailFormatter.formatDateTime(history.settlementDateTime)
                    )
                    detailContainer.addView(settlementActionView)
                }
            }
            // The adjustment row always comes after the action rows. The last entry can still
            // produce it even when its own actionType is null.
            addOverallAdjustment(settlements.lastOrNull())
        }
    }
}
