/*
 * Footer for a bet card, holding a clickable "view bet details" area, an optional cash-out term
 * line and a resettlement button. Colours and the details label are set once at construction. bind
 * then uses the bet's detail to decide whether the term text and the button are shown.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.mybet.BetFormatter
import com.dramenia.sbk.mg.mybet.BetStatusHelper
import com.dramenia.sbk.mg.mybet.model.MyBetInfo2
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class MyBetViewBetDetailFooterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBetDetailText: TextView
    private val cashOutTermText: TextView
    private val viewBetDetailContainer: LinearLayout
    private val dividerView: View
    private val resettlementButton: ImageButton
    /**
     * Nullable callback that takes the clicked View; nothing in this class assigns it.
     */
    var onViewBetDetailClickListener: ((View) -> Unit)? = null
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.sbk2_my_bet_view_bet_details, this, true)

        viewBetDetailText = findViewById(R.id.view_bet_detail)
        cashOutTermText = findViewById(R.id.cash_out_term)
        viewBetDetailContainer = findViewById(R.id.view_bet_detail_container)
        dividerView = findViewById(R.id.divider)
        resettlementButton = findViewById(R.id.img_resettlement)

        ThemeApplier.apply(viewBetDetailText, SbkColor.color_A12_1)
        ThemeApplier.apply(dividerView, SbkColor.color_A4)

        // The colour named pressedColor is passed as the disabled colour of the button's widget
        // tint.
        val widgetColor = SbkColor.color_A3_1
        val pressedColor = SbkColor.color_A3_1_Lplus4
        ThemeApplier.apply(
            resettlementButton,
            widget = widgetColor,
            disabled = pressedColor,
        )
        // the View overload, not the ImageView one
        ThemeApplier.apply(
            resettlementButton as View,
            null,
            disabled = SbkColor.color_P3_1_OP8_1,
        )

        viewBetDetailText.text = CmsText.get(CmsKey.bet_view_details)

        // The click is attached to the container, not just the label, so the whole area responds;
        // both listeners receive this view.
        viewBetDetailContainer.setOnClickListener(ViewDetailClickListener(this))
        resettlementButton.setOnClickListener(ResettlementClickListener(this))
    }

    fun bind(item: MyBetInfo2) {
        val cashOutTermStr = BetFormatter.BetDetailFormatter.formatCashOutTerm(item.betDetail)
        // A null term hides the line. The text is still set afterwards, so a null term also clears
        // text left by a previous bind.
        cashOutTermText.visibility = if (cashOutTermStr == null) GONE else VISIBLE
        cashOutTermText.text = cashOutTermStr
        // BetStatusHelper returns the visibility constant directly, so this one call both shows
        // and hides the button.
        resettlementButton.visibility = BetStatusHelper.visibility(item.betDetail)
    }
}
