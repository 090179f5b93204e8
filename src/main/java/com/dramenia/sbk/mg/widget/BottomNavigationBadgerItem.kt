/*
 * A single bottom-bar tab built from an inflated layout that holds a label with a compound icon, a
 * count badge and a dot. Every constructor runs initViews, which binds the three child views and
 * applies themed colors, some with a separate selected color. setSelect then flips the selected
 * state on the label and on this view, which switches their appearance. setDrawables swaps the
 * icon and label colors, while setBudgetCount and setDotVisible show or hide the badge and dot.
 * isNavSelected reports the last value passed to setSelect.
 */
package com.dramenia.sbk.mg.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier.setBackgroundColorThemed
import com.dramenia.sbk.mg.theme.ThemeApplier.setTextColorThemed

/**
 * The lint warning is suppressed because setBudgetCount writes badge text built from a literal and
 * a string template.
 */
@SuppressLint("SetTextI18n")
class BottomNavigationBadgerItem : ConstraintLayout {
    private var navSelected = false

    lateinit var tvBudget: TextView
    lateinit var tvBtn: TextView
    lateinit var ivDot: ImageView

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) :
            super(context, attributeSet, defStyle) {
        initViews()
    }

    private fun initViews() {
        // With this view as root, the layout is attached to this item and view is the item itself,
        // so findViewById searches its new children.
        val view = inflate(context, R.layout.sbk_navigation_bar_btn_badger, this)
        tvBudget = view.findViewById(R.id.tv_budget)
        tvBtn = view.findViewById(R.id.tv_btn)
        ivDot = view.findViewById(R.id.ivDot)

        tvBudget.setTextColorThemed(
            colorDefault = SbkColor.color_A1_3
        )
        tvBudget.setBackgroundColorThemed(colorDefault = SbkColor.color_P4_1,)
        tvBtn.setTextColorThemed(
            colorDefault = SbkColor.color_P4_1_OP72,
            colorSelected = SbkColor.color_P2_1
        )
        ivDot.setBackgroundColorThemed(colorDefault = SbkColor.color_P2_1)
        this.setBackgroundColorThemed(colorDefault = SbkColor.color_P1, colorSelected = SbkColor.color_P1_Lmin8)
    }

    fun setDrawables(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0,
        colorDefault: SbkColor,
        colorDefaultKey: SbkColor? = null,
        colorPressed: SbkColor? = null,
        colorSelected: SbkColor? = null,
    ) {
        tvBtn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        // Replaces the label colors set in initViews; any side left at 0 gets no drawable.
        tvBtn.setTextColorThemed(colorDefault, colorDefaultKey, colorPressed, colorSelected)
    }

    fun setDotVisible(visible: Boolean) {
        ivDot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isNavSelected() = navSelected

    // Counts above 99 are shown as "99+"
    fun setBudgetCount(str: Int?) {
        // A null, zero or negative count hides the badge; for example 5 shows "5" and 150 shows
        // "99+".
        if (str != null && str > 0) {
            if (str > 99) {
                tvBudget.visibility = VISIBLE
                tvBudget.text = "99+"
            } else {
                tvBudget.visibility = VISIBLE
                tvBudget.text = "$str"
            }
        } else {
            tvBudget.visibility = GONE
        }
    }

    fun setSelect(boolean: Boolean) {
        tvBtn.isSelected = boolean
        // Selecting the ViewGroup also dispatches the selected state to its children, which the
        // themed selected colors rely on.
        setSelected(boolean)
        navSelected = boolean
    }

    fun setText(str: String?) {
        tvBtn.text = str
    }
}
