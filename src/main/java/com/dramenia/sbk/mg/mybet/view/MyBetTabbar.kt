/*
 * Builds the My Bets header: a title, up to three main tabs (cash out, unsettled, settled), each
 * with an underline, and a horizontally scrolling row of four date filters plus a settings button.
 * Selection is held in each tab's isSelected flag. setMainTab and setSubTab set those flags first
 * and then recompute colours from them, so the colour helpers must run after the flags change. The
 * private onMainTabSelected and onSubTabSelected update the visuals first and then pass the choice
 * to the optional viewModel. All text comes from CmsText, and the fixed colours are applied once
 * through ThemeApplier during construction.
 */
package com.dramenia.sbk.mg.mybet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.mybet.MyBetViewModel
import com.dramenia.sbk.mg.mybet.model.BetSettings
import com.dramenia.sbk.mg.mybet.model.MyBetMainTab
import com.dramenia.sbk.mg.mybet.model.MyBetSubTab
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

class MyBetTabbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val cashOutTab: TextView
    private val unsettledTab: TextView
    private val settledTab: TextView
    private val cashOutUnderline: ImageView
    private val unsettledUnderline: ImageView
    private val settledUnderline: ImageView

    private val filterScrollView: HorizontalScrollView
    private val todayTab: TextView
    private val lastTwoDaysTab: TextView
    private val lastWeekTab: TextView
    private val lastMonthTab: TextView
    private val settingButton: ImageView
    private val filterBackground: FrameLayout

    /**
     * Optional; while it is null, tab changes update only this view and nothing is passed on.
     */
    var viewModel: MyBetViewModel? = null

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout; the findViewById calls below depend on running after this.
        LayoutInflater.from(context)
          .inflate(R.layout.sbk2_view_mybet_tabbar, this, true)
        titleView = findViewById(R.id.my_bet_title)
        cashOutTab = findViewById(R.id.tabCashOut)
        unsettledTab = findViewById(R.id.tabUnsettled)
        settledTab = findViewById(R.id.tabSettled)
        cashOutUnderline = findViewById(R.id.tabCashOut_underline)
        unsettledUnderline = findViewById(R.id.tabUnsettled_underline)
        settledUnderline = findViewById(R.id.tabSettled_underline)

        filterScrollView = findViewById(R.id.filter_scroll_view)
        todayTab = findViewById(R.id.today)
        lastTwoDaysTab = findViewById(R.id.last_two_days)
        lastWeekTab = findViewById(R.id.last_week)
        lastMonthTab = findViewById(R.id.last_month)
        settingButton = findViewById(R.id.btnSetting)
        filterBackground = findViewById(R.id.filter_background_view)

        // Each listener is given this view, so clicks are routed through the listener classes
        // rather than handled inline.
        cashOutTab.setOnClickListener(CashOutClickListener(this))
        unsettledTab.setOnClickListener(UnsettledClickListener(this))
        settledTab.setOnClickListener(SettledClickListener(this))
        todayTab.setOnClickListener(TodayClickListener(this))
        lastTwoDaysTab.setOnClickListener(LastTwoDaysClickListener(this))
        lastWeekTab.setOnClickListener(LastWeekClickListener(this))
        lastMonthTab.setOnClickListener(LastMonthClickListener(this))
        settingButton.setOnClickListener(SettingClickListener(this))

        // Labels are read from CmsText once here, so a later text change only appears on a newly
        // built tabbar.
        titleView.text = CmsText.get(CmsKey.bet_mybets)
        unsettledTab.text = CmsText.get(CmsKey.bet_unsettled)
        settledTab.text = CmsText.get(CmsKey.bet_settled)
        cashOutTab.text = CmsText.get(CmsKey.bet_cash_out)
        todayTab.text = CmsText.get(CmsKey.today)
        lastTwoDaysTab.text = CmsText.get(CmsKey.bet_last_2days)
        lastWeekTab.text = CmsText.get(CmsKey.bet_last_7days)
        lastMonthTab.text = CmsText.get(CmsKey.last_30_days)

        ThemeApplier.apply(settingButton, SbkColor.color_P3_OP64)
        // the underlines use the View overload, not the ImageView one
        ThemeApplier.apply(cashOutUnderline as View, SbkColor.color_A3_3)
        ThemeApplier.apply(unsettledUnderline as View, SbkColor.color_A3_3)
        ThemeApplier.apply(settledUnderline as View, SbkColor.color_A3_3)
        ThemeApplier.apply(filterBackground, SbkColor.color_P4_2)
    }

    private fun hideSubTabs() {
        // Resetting the scroll means the filter row reopens at its leftmost tab, not at the
        // position the user left it.
        filterScrollView.visibility = View.GONE
        filterScrollView.scrollTo(0, 0)
    }

    private fun showSubTabs() {
      // Only visibility changes here; the caller marks which filter is selected afterwards.
      filterScrollView.visibility = View.VISIBLE
      todayTab.visibility = View.VISIBLE
      lastTwoDaysTab.visibility = View.VISIBLE
      lastWeekTab.visibility = View.VISIBLE
      lastMonthTab.visibility = View.VISIBLE
    }

    private fun setMainTabColor(textView: TextView) {
        // Text colour follows the flag: a selected tab gets color_A3 and any other gets
        // color_P3_5_OP64. The flag must already have been set by setMainTab.
        val isSelected = textView.isSelected
        if (isSelected) {
            ThemeApplier.apply(textView, SbkColor.color_A3)
        } else if (!isSelected) {
            ThemeApplier.apply(textView, SbkColor.color_P3_5_OP64)
        }
    }

    private fun setSubTabColor(textView: TextView) {
        // A selected filter gets orange text, an orange rounded background and an orange border.
        // The others get gray text, a gray background and a lighter gray border. The chosen border
        // colour is then applied in one shared call at the end.
        val isSelected = textView.isSelected
        val backgroundBorder: SbkColor
        if (isSelected) {
            ThemeApplier.apply(textView, SbkColor.color_A3)
            textView.setBackgroundResource(R.drawable.sbk_round_rect_orange)
            backgroundBorder = SbkColor.color_A3
        } else {
            if (isSelected) {
                return
            }
            ThemeApplier.apply(textView, SbkColor.color_P3_9_OP64)
            textView.setBackgroundResource(R.drawable.sbk_round_rect_gray)
            backgroundBorder = SbkColor.color_P3_9_OP32
        }

        // Runs in both branches after the background drawable has been replaced.
        ThemeApplier.apply(textView, null, backgroundBorder, 1)
    }

    private fun onMainTabSelected(tab: MyBetMainTab, init: Boolean) {
        // The tabbar shows the new tab before onMainTabChanged runs; init is passed through
        // unchanged.
        setMainTab(tab)
        viewModel?.onMainTabChanged(tab, init)
    }

    private fun onSubTabSelected(tab: MyBetSubTab, init: Boolean) {
        // Same order as for main tabs: the filters are updated, then onSubTabChanged receives the
        // tab and the init flag.
        setSubTab(tab)
        viewModel?.onSubTabChanged(tab, init)
    }

    fun setMainTab(tab: MyBetMainTab) {
        // Checked again on every call, so a change to BetSettings.cashOut takes effect the next
        // time a main tab is set.
        cashOutTab.visibility = if (BetSettings.cashOut.isEnabled) View.VISIBLE else View.GONE
        // For the three named values, exactly one tab ends up selected with its underline visible;
        // any other MyBetMainTab value leaves the flags and underlines as they were.
        when (tab) {
            MyBetMainTab.MAIN_CASH_OUT -> {
                cashOutTab.isSelected = true
                cashOutUnderline.visibility = View.VISIBLE
                unsettledTab.isSelected = false
                unsettledUnderline.visibility = View.GONE
                settledTab.isSelected = false
                settledUnderline.visibility = View.GONE
            }

            MyBetMainTab.MAIN_UNSETTLED -> {
                cashOutTab.isSelected = false
                cashOutUnderline.visibility = View.GONE
                unsettledTab.isSelected = true
                unsettledUnderline.visibility = View.VISIBLE
                settledTab.isSelected = false
                settledUnderline.visibility = View.GONE
            }

            MyBetMainTab.MAIN_SETTLED -> {
                cashOutTab.isSelected = false
                cashOutUnderline.visibility = View.GONE
                unsettledTab.isSelected = false
                unsettledUnderline.visibility = View.GONE
                settledTab.isSelected = true
                settledUnderline.visibility = View.VISIBLE
            }

            else -> {}
        }

        // Colours are recomputed for all three tabs from the flags just set, so a previously
        // selected tab loses its highlight.
        setMainTabColor(cashOutTab)
        setMainTabColor(unsettledTab)
        setMainTabColor(settledTab)
    }

    fun setSubTab(tab: MyBetSubTab) {
        // SUB_NONE and SUB_DEFAULT hide the whole filter row. Each dated value shows the row and
        // marks exactly one of the four filters as selected.
        when (tab) {
            MyBetSubTab.SUB_NONE,
            MyBetSubTab.SUB_DEFAULT -> {
                // Hiding the row leaves the filter flags untouched, so the colours reapplied below
                // still match the last dated choice.
                hideSubTabs()
            }

            MyBetSubTab.SUB_TODAY -> {
                showSubTabs()
                todayTab.isSelected = true
                lastTwoDaysTab.isSelected = false
                lastWeekTab.isSelected = false
                lastMonthTab.isSelected = false
            }

            MyBetSubTab.SUB_LAST_TWO_DAYS -> {
                showSubTabs()
                todayTab.isSelected = false
                lastTwoDaysTab.isSelected = true
                lastWeekTab.isSelected = false
                lastMonthTab.isSelected = false
            }

            MyBetSubTab.SUB_LAST_WEEK -> {
                showSubTabs()
                todayTab.isSelected = false
                lastTwoDaysTab.isSelected = false
                lastWeekTab.isSelected = true
                lastMonthTab.isSelected = false
            }

            MyBetSubTab.SUB_LAST_MONTH -> {
                showSubTabs()
                todayTab.isSelected = false
                lastTwoDaysTab.isSelected = false
                lastWeekTab.isSelected = false
                lastMonthTab.isSelected = true
            }

            else -> {}
        }

        // Runs in every case, including the hidden one, so each filter's colours match its current
        // flag.
        setSubTabColor(todayTab)
        setSubTabColor(lastTwoDaysTab)
        setSubTabColor(lastWeekTab)
        setSubTabColor(lastMonthTab)
    }
}
