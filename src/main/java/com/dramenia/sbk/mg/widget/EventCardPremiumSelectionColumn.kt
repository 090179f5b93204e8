/*
 * A ConstraintLayout that shows an event card's status column: time text, e-sport status, game
 * type, start-with text, and neutral, upcoming in-play and info icons. Each constructor inflates
 * the same layout, tints the children, sets the neutral icon image and registers the view as its
 * own click listener. Callers drive it through setters: setText fills the texts and hides empty
 * ones, the boolean setters toggle icons or recolour text, and setData stores the card and derives
 * the first row's visibility from the children's current state. A click forwards the event info to
 * a weakly held listener, but only while the info icon is visible.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.ImageKeyProvider
import com.dramenia.sbk.mg.common.IconResolver
import com.dramenia.sbk.mg.eventcard.EventCardData
import com.dramenia.sbk.mg.eventcard.EventCardListener
import com.dramenia.sbk.mg.eventcard.EventCardMarketData
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyColor

import java.lang.ref.WeakReference

class EventCardPremiumSelectionColumn : ConstraintLayout, View.OnClickListener {

    /**
     * Each flag records the last value passed to its matching setter. The setters apply the
     * visible effect directly.
     */
    private var weatherDelay = false
    private var inPlay = false
    private var neutral = false
    private var upcomingInPlay = false
    private var needShowInfo = false

    /**
     * onClick reads this only while the info icon is visible. If that happens before setData,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var cardData: EventCardData

    /**
     * Held weakly so this view does not keep the listener alive. Once the listener is collected,
     * clicks are silently dropped.
     */
    private var callback: WeakReference<EventCardListener>? = null

    /**
     * Each child view is looked up on first access, which comes after the constructor has inflated
     * the layout. The delegated properties below read through these holders.
     */
    private val timeInfoTextLazy = lazy { findViewById<TextView>(R.id.selection_column_time_info) }
    private val neutralIconLazy = lazy { findViewById<ImageView>(R.id.selection_column_neutral_icon) }
    private val inPlayIndicatorIconLazy = lazy { findViewById<ImageView>(R.id.selection_column_in_play_indicator) }
    private val infoIconLazy = lazy { findViewById<ImageView>(R.id.selection_column_info_icon) }

    private val firstRowContainerLazy = lazy { findViewById<ConstraintLayout>(R.id.selection_row_first_container) }
    private val secondRowContainerLazy = lazy { findViewById<ConstraintLayout>(R.id.selection_row_second_container) }
    private val statusDividerLazy = lazy { findViewById<View>(R.id.selection_column_status_divider) }

    private val eSportStatusTextLazy = lazy { findViewById<TextView>(R.id.selection_column_game_status) }
    private val eSportStartWithTextLazy = lazy { findViewById<TextView>(R.id.selection_column_start_with) }
    private val gameTypeTextLazy = lazy { findViewById<TextView>(R.id.selection_column_game_type) }


    /**
     * GONE removes the view from layout, so ConstraintLayout siblings reflow into its space,
     * unlike INVISIBLE.
     */
    private fun applyVisibility(visibility: Boolean, view: View) {
        view.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private val timeInfoText by timeInfoTextLazy
    private val neutralIcon by neutralIconLazy
    private val inPlayIndicatorIcon by inPlayIndicatorIconLazy
    private val infoIcon by infoIconLazy

    private val firstRowContainer by firstRowContainerLazy
    private val secondRowContainer by secondRowContainerLazy

    private val eSportStatusText by eSportStatusTextLazy
    private val eSportStartWithText by eSportStartWithTextLazy
    private val gameTypeText by gameTypeTextLazy

    private val statusDivider by statusDividerLazy

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, so the
     * findViewById calls after it can resolve them. The neutral icon image comes from
     * IconResolver, using the key from ImageKeyProvider.
     */
    constructor(context: Context) : super(context) {
        ConstraintLayout.inflate(context, R.layout.sbk_event_card_premium_selection_column, this)
        findViewById<ImageView>(R.id.selection_column_in_play_indicator).applyColor(SbkColor.color_P3_16_OP64)
        findViewById<ImageView>(R.id.selection_column_neutral_icon).applyColor(SbkColor.color_A6_3)
        findViewById<ImageView>(R.id.selection_column_info_icon).applyColor(SbkColor.color_A6_3)

        findViewById<TextView>(R.id.selection_column_game_status).applyColor(SbkColor.color_A3_6)
        findViewById<TextView>(R.id.selection_column_game_type).applyColor(SbkColor.color_P3_OP72)
        findViewById<TextView>(R.id.selection_column_start_with).applyColor(SbkColor.color_A3_6)

        findViewById<View>(R.id.selection_column_status_divider).applyColor(SbkColor.color_P3_OP24)

        findViewById<ImageView>(R.id.selection_column_neutral_icon).setImageResource(
            IconResolver.resolveIcon(ImageKeyProvider.provideKey())
        )
        setOnClickListener(this)
    }

    /**
     * This constructor is used for XML inflation. Its body matches the other two constructors, so
     * any setup change must be repeated in all three.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ConstraintLayout.inflate(context, R.layout.sbk_event_card_premium_selection_column, this)
        findViewById<ImageView>(R.id.selection_column_in_play_indicator).applyColor(SbkColor.color_P3_16_OP64)
        findViewById<ImageView>(R.id.selection_column_neutral_icon).applyColor(SbkColor.color_A6_3)
        findViewById<ImageView>(R.id.selection_column_info_icon).applyColor(SbkColor.color_A6_3)

        findViewById<TextView>(R.id.selection_column_game_status).applyColor(SbkColor.color_A3_6)
        findViewById<TextView>(R.id.selection_column_game_type).applyColor(SbkColor.color_P3_OP72)
        findViewById<TextView>(R.id.selection_column_start_with).applyColor(SbkColor.color_A3_6)

        findViewById<View>(R.id.selection_column_status_divider).applyColor(SbkColor.color_P3_OP24)

        findViewById<ImageView>(R.id.selection_column_neutral_icon).setImageResource(
            IconResolver.resolveIcon(ImageKeyProvider.provideKey())
        )
        setOnClickListener(this)
    }

    /**
     * Same setup as the other constructors, with the default style attribute passed to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ConstraintLayout.inflate(context, R.layout.sbk_event_card_premium_selection_column, this)
        findViewById<ImageView>(R.id.selection_column_in_play_indicator).applyColor(SbkColor.color_P3_16_OP64)
        findViewById<ImageView>(R.id.selection_column_neutral_icon).applyColor(SbkColor.color_A6_3)
        findViewById<ImageView>(R.id.selection_column_info_icon).applyColor(SbkColor.color_A6_3)

        findViewById<TextView>(R.id.selection_column_game_status).applyColor(SbkColor.color_A3_6)
        findViewById<TextView>(R.id.selection_column_game_type).applyColor(SbkColor.color_P3_OP72)
        findViewById<TextView>(R.id.selection_column_start_with).applyColor(SbkColor.color_A3_6)

        findViewById<View>(R.id.selection_column_status_divider).applyColor(SbkColor.color_P3_OP24)

        findViewById<ImageView>(R.id.selection_column_neutral_icon).setImageResource(
            IconResolver.resolveIcon(ImageKeyProvider.provideKey())
        )

        setOnClickListener(this)
    }

    /**
     * The click acts only when four things hold: the info icon is visible, cardData is an
     * EventCardMarketData, its eventInfo is non-null, and the listener is still reachable. Any
     * other card data type is ignored.
     */
    override fun onClick(v: View?) {
        if (infoIcon.visibility == View.VISIBLE) {
            cardData.let { data ->
                when (data) {
                    is EventCardMarketData -> {
                        data.eventInfo?.let { info ->
                            callback?.get()?.let { it.onEventInfoClicked(info) }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null argument leaves any earlier listener in place rather than clearing it.
     */
    fun setCallback(eventCardListener: EventCardListener?) {
        eventCardListener?.let { callback = WeakReference(it) }
    }

    fun setData(cardData: EventCardData) {
        this.cardData = cardData

        // This snapshot reads the children's visibility at call time, so setData must follow
        // setText, setNeutral, setUpcomingInPlay and setNeedShowInfo. For example, if every child
        // is hidden here and setNeedShowInfo(true) comes afterwards, the row stays GONE and the
        // info icon cannot be seen.
        firstRowContainer.visibility = if (
                (timeInfoText.visibility == View.VISIBLE)
                || (eSportStatusText.visibility == View.VISIBLE)
                || (neutralIcon.visibility == View.VISIBLE)
                || (inPlayIndicatorIcon.visibility == View.VISIBLE)
                || (infoIcon.visibility == View.VISIBLE)
        ) View.VISIBLE else View.GONE
    }

    /**
     * Both this method and setWeatherDelay tint timeInfoText, so whichever runs last decides its
     * colour. For example, setWeatherDelay(true) followed by setInPlay(false) leaves the time in
     * color_P3_23.
     */
    fun setInPlay(value: Boolean) {
        if (value) {
            timeInfoText.applyColor(SbkColor.color_A3_6)
            gameTypeText.applyColor(SbkColor.color_A3_6)
        } else {
            timeInfoText.applyColor(SbkColor.color_P3_23)
            gameTypeText.applyColor(SbkColor.color_P3_OP72)
        }
        inPlay = value
    }

    /**
     * Besides showing the icon, this also enables or disables the info click in onClick.
     */
    fun setNeedShowInfo(value: Boolean) {
        applyVisibility(value, infoIcon)
        needShowInfo = value
    }

    fun setNeutral(value: Boolean) {
        applyVisibility(value, neutralIcon)
        neutral = value
    }

    /**
     * Each text is hidden when its string is empty. The divider shows only when both time and
     * status are present: with timeInfo non-empty and status empty, the time shows while the
     * divider and status are GONE.
     */
    fun setText(event: EventCardData.EventInfo) {
        timeInfoText.text = event.timeInfo
        eSportStatusText.text = event.status
        gameTypeText.text = event.gameType
        eSportStartWithText.text = event.startWith

        timeInfoText.visibility = if (event.timeInfo.isEmpty()) View.GONE else View.VISIBLE
        statusDivider.visibility = if ((event.timeInfo.isNotEmpty()) && (event.status.isNotEmpty())) View.VISIBLE else View.GONE
        eSportStatusText.visibility = if (event.status.isEmpty()) View.GONE else View.VISIBLE
        // The second row is hidden only when both startWith and gameType are empty. This method
        // leaves the start-with text's own visibility unchanged.
        secondRowContainer.visibility = if ((event.startWith.isEmpty()) && (event.gameType.isEmpty())) View.GONE else View.VISIBLE
        gameTypeText.visibility = if (event.gameType.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Only the text changes. If setText hid the time view because timeInfo was empty, the new
     * string stays hidden until setText shows it again.
     */
    fun setTimeText(timeString: String) {
        timeInfoText.text = timeString
    }

    /**
     * The flag controls only the indicator icon. The first row container is not recomputed here.
     */
    fun setUpcomingInPlay(value: Boolean) {
        applyVisibility(value, inPlayIndicatorIcon)
        upcomingInPlay = value
    }

    /**
     * Passing false resets the time colour to color_A3_6 even when the event is not in play. That
     * overrides the color_P3_23 set by setInPlay(false) if this method runs later.
     */
    fun setWeatherDelay(value: Boolean) {
        if (value) {
            timeInfoText.applyColor(SbkColor.color_A7_2)
        } else {
            timeInfoText.applyColor(SbkColor.color_A3_6)
        }
        weatherDelay = value
    }


}
