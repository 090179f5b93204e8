/*
 * A row of supporting data for an event card: it inflates its own layout, wires up the inherited
 * and private child views, and maps a card's event info onto them. The setters change text, tint
 * and visibility, so initViews must have run before any of them, since every lateinit view is
 * assigned only there. setData stores cardData first and then drives all setters. onClick reads
 * that stored cardData and reports star, chart and rain-child taps to the listener held through
 * weakCallback.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.color.ArrowColorProvider
import com.dramenia.sbk.mg.common.ImageKeyProvider
import com.dramenia.sbk.mg.common.IconResolver
import com.dramenia.sbk.mg.eventcard.EventCardData
import com.dramenia.sbk.mg.eventcard.EventCardListener
import com.dramenia.sbk.mg.eventcard.EventCardMarketData
import com.dramenia.sbk.mg.eventcard.EventCardOutrightData
import com.dramenia.sbk.mg.eventcard.EventCardTextData
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.ClickThrottle
import com.dramenia.sbk.mg.util.EventCardUtil
import java.util.Locale

class EventCardNonPremiumSupportingData : EventCardPremiumSupportingData {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, style: Int) : super(
        context,
        attributeSet,
        style
    )

    /**
     * These are assigned only in initViews; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var neutralIcon: ImageView
    private lateinit var timeText: TextView
    private lateinit var inPlayIndicatorIcon: ImageView
    private lateinit var rainChildEventIcon: ImageView
    private lateinit var startWithText: TextView

    private var inplay = false
    private var neutral = false
    private var upcomingInPlay = false


    /**
     * One throttle instance serves every star tap, so repeated taps pass through the same timing
     * state.
     */
    private val debouncer = ClickThrottle()

    /**
     * Only the tint of the time text changes here: in-play events get A3_6, all others the dimmer
     * P3_4_OP56. Visibility is left to setTimeText.
     */
    fun setInplay(inplay: Boolean) {
        when {
            inplay -> ThemeApplier.applyColor(timeText, SbkColor.color_A3_6)
            else -> ThemeApplier.applyColor(timeText, SbkColor.color_P3_4_OP56)
        }
        this.inplay = inplay
    }

    /**
     * The icon's visibility follows the flag through the inherited applyVisibility.
     */
    fun setNeutral(neutral: Boolean) {
        applyVisibility(neutral, neutralIcon)
        this.neutral = neutral
    }

    /**
     * An empty string hides the view instead of showing a blank line; the old text stays set while
     * it is hidden.
     */
    fun setTimeText(timeString: String) {
        when (timeString.isEmpty()) {
            true -> timeText.visibility = View.GONE
            false -> {
                timeText.text = timeString
                timeText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The upcoming indicator's visibility follows the flag, like the neutral icon.
     */
    fun setUpcomingInPlay(upcomingInPlay: Boolean) {
        applyVisibility(upcomingInPlay, inPlayIndicatorIcon)
        this.upcomingInPlay = upcomingInPlay
    }

    /**
     * A non-empty value such as "1-0" is shown; an empty value hides the view.
     */
    var startWith: String = ""
        set(value) {
            when {
                value.length > 0 -> {
                    startWithText.visibility = View.VISIBLE
                    startWithText.text = value
                }
                else -> startWithText.visibility = View.GONE
            }
            field = value
        }

    enum class RainChildStatus {
        CHILD, NON
    }

    private var rainChildStatus: RainChildStatus = RainChildStatus.NON

    // Market and outright cards whose linked event is a rain child show the info icon
    private fun computeRainChildStatus(cardData: EventCardData) = when {
        cardData is EventCardMarketData && EventCardUtil.helper.isRainChild(cardData.rainChildEvent()) -> RainChildStatus.CHILD
        cardData is EventCardOutrightData && EventCardUtil.helper.isRainChild(cardData.rainChildEvent()) -> RainChildStatus.CHILD
        else -> RainChildStatus.NON
    }

    /**
     * CHILD sets the icon and tint and registers this view as its click listener, which is how
     * onClick later sees rainChildEventIcon. NON clears the image (resource 0), the tint and the
     * listener, so a card rebound from CHILD to NON keeps no icon or tap handler.
     */
    private fun setRainChildStatus(value: RainChildStatus) {
        when (value) {
            RainChildStatus.CHILD -> {
                rainChildEventIcon.setImageResource(R.drawable.sbk_indicator_information_lightbg)
                ThemeApplier.applyColor(rainChildEventIcon, SbkColor.color_A6_2)
                rainChildEventIcon.setOnClickListener(this)
            }
            RainChildStatus.NON -> {
                rainChildEventIcon.setImageResource(0)
                ThemeApplier.applyColor(rainChildEventIcon, null)
                rainChildEventIcon.setOnClickListener(null)
            }
        }
        this.rainChildStatus = value
    }

    /**
     * inflate is given this as the root, so the layout's children attach to this view and the
     * returned root is searched for every id below.
     */
    override fun initViews() {
        val nonpremium =
            inflate(context, R.layout.sbk_event_card_non_premium_supporting_data, this)
        // This is the same view later stored in inPlayIndicatorIcon, so it is tinted before its
        // field is assigned.
        ThemeApplier.applyColor(nonpremium.findViewById<ImageView>(R.id.upcoming_indicator), SbkColor.color_P3_16_OP64)
        allMarketCount = nonpremium.findViewById(R.id.all_market_count_text)
        allMarketArrow = nonpremium.findViewById(R.id.supporting_data_all_market_arrow_icon)
        boostPriceIndicatorIcon = nonpremium.findViewById(R.id.boost_price_indicator)
        chartIcon = nonpremium.findViewById(R.id.chart_icon)
        starIcon = nonpremium.findViewById(R.id.star_icon)
        videoAudioIcon = nonpremium.findViewById(R.id.video_audio)
        timeText = nonpremium.findViewById(R.id.game_time)
        startWithText = nonpremium.findViewById(R.id.start_with_score)
        neutralIcon = nonpremium.findViewById(R.id.neutral_icon)
        inPlayIndicatorIcon = nonpremium.findViewById(R.id.upcoming_indicator)
        rainChildEventIcon = nonpremium.findViewById(R.id.rain_child_event)

        ThemeApplier.applyColor(chartIcon, SbkColor.color_P3_16_OP64)
        ThemeApplier.applyColor(starIcon, SbkColor.color_P3_16_OP64)
        ThemeApplier.applyColor(boostPriceIndicatorIcon, SbkColor.color_A1)
        ThemeApplier.applyColor(allMarketCount, SbkColor.color_P3_6_OP64)
        ThemeApplier.applyColor(allMarketArrow, ArrowColorProvider.arrowColor())
        ThemeApplier.applyColor(neutralIcon, SbkColor.color_A6_3)
        ThemeApplier.applyColor(startWithText, SbkColor.color_A3_6)
        neutralIcon.setImageResource(IconResolver.resolve(ImageKeyProvider.key()))

        // Star taps reach onClick through this view; the rain-child icon gets its listener in
        // setRainChildStatus.
        starIcon.setOnClickListener(this)
    }

    /**
     * cardData is stored first because onClick reads it after binding.
     */
    override fun setData(cardData: EventCardData) {
        this.cardData = cardData

        setInplay(cardData.eventInfo().isInplay())

        // A market card whose time format type passes shouldFormatTime gets its game time
        // formatted with a " " separator and uppercased. A text card shows its display text. Every
        // other case, including a market card that fails the check, falls back to the event's
        // timeText.
        val s = when {
            cardData is EventCardMarketData && EventCardUtil.helper.shouldFormatTime(cardData.eventInfo().timeFormatType()) -> EventCardUtil.helper.formatGameTime(
                cardData.timeDetail(),
                cardData.eventInfo().timeInfo(),
                " "
            ).uppercase(Locale.getDefault())
            cardData is EventCardTextData -> cardData.textInfo().displayText()
            else -> cardData.eventInfo().timeText()
        }

        setTimeText(s)
        startWith = cardData.eventInfo().startWith()
        setNeutral(cardData.eventInfo().isNeutral())
        setUpcomingInPlay(cardData.eventInfo().isUpcomingInPlay())
        setPriceBoost(cardData.eventInfo().isPriceBoost())

        videoIconRes = cardData.eventInfo().videoIconRes()
        allMarketCount.text = cardData.eventInfo().allMarketCountText()
        statisticsIconRes = cardData.eventInfo().statisticsIconRes()
        // The rain-child state is recomputed on each bind, so a new card never inherits the
        // previous one's icon.
        setRainChildStatus(computeRainChildStatus(cardData))
    }


    /**
     * Views are matched by identity. The listener is held weakly and may be gone, and the
     * null-safe calls then make the tap do nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            // Only market and outright cards with a non-null rain-child event notify the listener;
            // any other card type ignores the tap.
            rainChildEventIcon -> when (val c = cardData) {
                is EventCardMarketData -> c.rainChildEvent()?.let {
                    val ref: EventCardListener? = weakCallback?.get()
                    ref?.onClickRainChild(it)
                }
                is EventCardOutrightData -> c.rainChildEvent()?.let {
                    val ref: EventCardListener? = weakCallback?.get()
                    ref?.onClickRainChild(it)
                }
                else -> {
                }
            }
            starIcon -> {
                // The throttle decides whether StarClickAction runs for this tap.
                debouncer.throttle(view, StarClickAction(this, view))
            }
            chartIcon -> {
                val ref: EventCardListener? = weakCallback?.get()
                ref?.onClickChart(cardData.eventInfo())
            }
        }
    }
}
