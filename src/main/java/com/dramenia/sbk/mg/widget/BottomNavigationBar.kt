/*
 * A bottom navigation bar with four selectable tabs and a bet slip button that shows a bet count
 * plus either a label or combined odds. The init block inflates the layout, finds each child view,
 * marks Lobby selected, binds CMS texts, applies theme colors and fills the bet count. It then
 * wires each click to onBottomNavBtnClickListener with the matching BottomNav value, and registers
 * with ActivityEventBus so its events re-run refreshBetCount. Clicks only report a tab and never
 * highlight one; highlighting changes solely through setSelected, so whoever owns the listener
 * decides what gets marked.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.base.ActivityEventBus
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.theme.ThemeApplier.setBackgroundColorThemed
import com.dramenia.sbk.mg.theme.ThemeApplier.setColorFilterThemed
import com.dramenia.sbk.mg.theme.ThemeApplier.setTextColorThemed

class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val navBarView: View
    private val shadowView: View
    private val lobbyItem: BottomNavigationBadgerItem
    private val scheduleItem: BottomNavigationBadgerItem
    private val myEventsItem: BottomNavigationBadgerItem
    private val myBetsItem: BottomNavigationBadgerItem
    private val jalveDorIcon: ImageView
    private val jalveDorSolidIcon: ImageView
    private val betCountText: TextView
    private val multipleOddsText: TextView
    /**
     * Receives the tapped tab; while null, clicks do nothing. It can only be assigned after
     * construction, so it is null throughout init.
     */
    var onBottomNavBtnClickListener: ((nav: BottomNav) -> Unit)? = null

    init {
        View.inflate(context, R.layout.sbk_navigation_bar, this)
        navBarView = findViewById(R.id.view_nav_bar)
        shadowView = findViewById(R.id.shadow)
        lobbyItem = findViewById(R.id.btn_lobby)
        scheduleItem = findViewById(R.id.btn_schedule)
        myEventsItem = findViewById(R.id.btn_my_events)
        myBetsItem = findViewById(R.id.btn_my_bets)
        jalveDorIcon = findViewById(R.id.btn_bet_slip)
        jalveDorSolidIcon = findViewById(R.id.btn_bet_slip_solid)
        betCountText = findViewById(R.id.bet_count)
        multipleOddsText = findViewById(R.id.multiple_odds)

        // Lobby starts highlighted before any caller has chosen a tab.
        setSelected(BottomNav.Lobby)
        bindCmsTexts()
        applyTheme()
        // Fills the count at construction; later updates arrive through the ActivityEventBus
        // listener registered below.
        refreshBetCount()

        lobbyItem.setOnClickListener { onBottomNavBtnClickListener?.invoke(BottomNav.Lobby) }
        scheduleItem.setOnClickListener { onBottomNavBtnClickListener?.invoke(BottomNav.Schedule) }
        myEventsItem.setOnClickListener { onBottomNavBtnClickListener?.invoke(BottomNav.MyEvents) }
        myBetsItem.setOnClickListener { onBottomNavBtnClickListener?.invoke(BottomNav.MyBets) }
        // The bet slip reports JalveDor, which setSelected treats as clearing all four tabs.
        jalveDorIcon.setOnClickListener { onBottomNavBtnClickListener?.invoke(BottomNav.JalveDor) }

        // ActivityEventBus calls this lambda for JalveDor events, and it re-reads the bet count
        // and odds; the key passed is this class's name.
        ActivityEventBus.addJalveDorListener(
            BottomNavigationBar::class.java.name
        ) { refreshBetCount() }
    }

    private fun bindCmsTexts() {
        lobbyItem.setText(CmsText[CmsKey.sports])
        scheduleItem.setText(CmsText[CmsKey.schedule])
        myEventsItem.setText(CmsText[CmsKey.my_events])
        myBetsItem.setText(CmsText[CmsKey.bet_mybets])
        multipleOddsText.text = CmsText[CmsKey.bet_jalvedor]
    }

    private fun applyTheme() {
        navBarView.setBackgroundColorThemed(SbkColor.color_P1)
        betCountText.setTextColorThemed(SbkColor.color_P4_3)
        multipleOddsText.setTextColorThemed(SbkColor.color_P4_3)
        jalveDorSolidIcon.setColorFilterThemed(SbkColor.color_A9)

        // The four tabs share the same label colors and differ only in their top icon. These calls
        // replace the colors each item set in its own initViews, where a selected color was used
        // instead of colorDefaultKey.
        lobbyItem.setDrawables(
            top = R.drawable.sbk_bottom_nav_sports,
            colorDefault = SbkColor.color_P4_1_OP72,
            colorDefaultKey = SbkColor.color_P2_1
        )

        scheduleItem.setDrawables(
            top = R.drawable.sbk_bottom_nav_schedule,
            colorDefault = SbkColor.color_P4_1_OP72,
            colorDefaultKey = SbkColor.color_P2_1
        )

        myEventsItem.setDrawables(
            top = R.drawable.sbk_bottom_nav_my_events,
            colorDefault = SbkColor.color_P4_1_OP72,
            colorDefaultKey = SbkColor.color_P2_1
        )

        myBetsItem.setDrawables(
            top = R.drawable.sbk_bottom_nav_my_bets,
            colorDefault = SbkColor.color_P4_1_OP72,
            colorDefaultKey = SbkColor.color_P2_1
        )
        // The gradient runs from the themed shadow color at the bottom to 0, a fully transparent
        // color, at the top.
        shadowView.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(ThemeApplier[SbkColor.color_P3_OP32], 0)
        )
    }

    // With two or more bets the combined odds are loaded and shown instead of the bet slip label
    fun refreshBetCount() {
        val number = ActivityEventBus.getBetCount()
        betCountText.text = "$number"
        // For example, 0 or 1 bets show that number and the CMS bet slip label, while 3 bets show
        // "3" plus the odds' string form once loadMultipleOdds calls back.
        if (number < 2) {
            multipleOddsText.text = CmsText[CmsKey.bet_jalvedor]
        } else {
            // The label keeps its previous text until this callback runs.
            ActivityEventBus.loadMultipleOdds { odds ->
                multipleOddsText.text = odds.toString()
            }
        }
    }

    fun setMyEventsDot(show: Boolean) {
        myEventsItem.setDotVisible(show)
    }

    fun setCashoutCount(count: Int?) {
        // The cashout count appears as the badge on the My Bets tab and is hidden when null or not
        // positive.
        myBetsItem.setBudgetCount(count)
    }

    /**
     * Exactly one item is selected per call; passing JalveDor clears all four.
     */
    fun setSelected(nav: BottomNav) {
        lobbyItem.setSelect(nav == BottomNav.Lobby)
        scheduleItem.setSelect(nav == BottomNav.Schedule)
        myEventsItem.setSelect(nav == BottomNav.MyEvents)
        myBetsItem.setSelect(nav == BottomNav.MyBets)
    }
}
