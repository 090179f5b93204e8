/*
 * Shows the secondary row of an event card: a market count with an arrow, a price-boost marker, a
 * statistics icon, a video/audio icon and a favorite star. Each constructor inflates and tints the
 * views through initViews, and setData then stores the card data and drives the boost, statistics
 * and video setters from the event. cardData must be set before setVideoIconRes runs or the chart
 * is tapped, because both read it. Chart taps go to the weakly held EventCardListener, while star
 * taps pass through a ClickThrottle.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.common.color.ArrowColorProvider
import com.dramenia.sbk.mg.eventcard.EventCardData
import com.dramenia.sbk.mg.eventcard.EventCardListener
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.util.ClickThrottle
import com.dramenia.sbk.mg.util.EventCardUtil
import java.lang.ref.WeakReference

open class EventCardPremiumSupportingData : ConstraintLayout, View.OnClickListener {

    lateinit var cardData: EventCardData

    lateinit var allMarketArrow: ImageView

    /**
     * Held weakly so this view does not keep the listener alive; once the listener is collected,
     * chart taps are dropped without effect.
     */
    var weakCallback: WeakReference<EventCardListener>? = null

    private var videoIconRes = 0
    private var statisticsIconRes = 0
    private var priceBoost = false
    private var favorite = true

    lateinit var boostPriceIndicatorIcon: ImageView
    lateinit var chartIcon: ImageView
    lateinit var starIcon: ImageView
    lateinit var allMarketCount: TextView
    lateinit var videoAudioIcon: ImageView
    private val clickThrottle = ClickThrottle()

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(
        context: Context, attrs: AttributeSet,
    ) : super(context, attrs) {
        initViews()
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Open and called from every constructor, so an override runs during construction, before a
     * subclass's own property initializers. inflate attaches the layout to this view and returns
     * it, so the lookups search the inflated children.
     */
    open fun initViews() {
        val view =
            inflate(context, R.layout.sbk_event_card_premium_supporting_data, this)
        allMarketCount = view.findViewById(R.id.all_market_count_text)
        allMarketArrow = view.findViewById(R.id.supporting_data_all_market_arrow_icon)
        boostPriceIndicatorIcon = view.findViewById(R.id.boost_price_indicator)

        chartIcon = view.findViewById(R.id.chart_icon)
        starIcon = view.findViewById(R.id.star_icon)
        videoAudioIcon = view.findViewById(R.id.video_audio)

        ThemeApplier.applyColor(chartIcon, SbkColor.color_P3_16_OP64)
        ThemeApplier.applyColor(videoAudioIcon, SbkColor.color_P3_16_OP64)
        ThemeApplier.applyColor(boostPriceIndicatorIcon, SbkColor.color_A1)
        ThemeApplier.applyColor(allMarketCount, SbkColor.color_P3_6_OP64)
        ThemeApplier.applyColor(allMarketArrow, ArrowColorProvider.getColor())
        // The star listens from the start, while the chart gets its listener only once a non-zero
        // statistics icon is set.
        starIcon.setOnClickListener(this)
    }

    fun applyVisibility(visible: Boolean, view: View) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getStatisticsIconRes(): Int {
        return statisticsIconRes
    }

    fun getVideoIconRes(): Int {
        return videoIconRes
    }

    /**
     * A null callback leaves any earlier listener in place instead of clearing it.
     */
    fun setCallback(callback: EventCardListener?) {
        if (callback != null) {
            weakCallback = WeakReference(callback)
        }
    }

    /**
     * cardData is assigned first because setVideoIconRes reads the event's video state through it.
     */
    open fun setData(cardData: EventCardData) {
        this.cardData = cardData
        setPriceBoost(cardData.getEvent().hasPriceBoost())
        setStatisticsIconRes(cardData.getEvent().getStatisticsIconRes())
        setVideoIconRes(cardData.getEvent().getVideoIconRes())

        allMarketCount.text = cardData.getEvent().getMarketCountText()
    }

    fun setFavorite(isFavorite: Boolean) {
        EventCardUtil.helper.setFavoriteIcon(starIcon, isFavorite)
        favorite = isFavorite
    }

    fun setPriceBoost(isBoosted: Boolean) {
        applyVisibility(isBoosted, boostPriceIndicatorIcon)
        priceBoost = isBoosted
    }

    /**
     * Zero hides the chart and detaches its listener, so a hidden chart reports no taps; any
     * non-zero id, negative included, shows it.
     */
    fun setStatisticsIconRes(iconRes: Int) {
        chartIcon.setImageResource(iconRes)
        if (iconRes != 0) {
            chartIcon.visibility = View.VISIBLE
            chartIcon.setOnClickListener(this)
        } else {
            chartIcon.visibility = View.GONE
            chartIcon.setOnClickListener(null)
        }
        statisticsIconRes = iconRes
    }

    /**
     * Example: the TV indicator with an inactive video is tinted color_P3_16_OP64, any other
     * positive id with an active video goes to applyColor with null, and zero or a negative id
     * hides the icon.
     */
    fun setVideoIconRes(iconRes: Int) {
        videoIconRes = iconRes
        videoAudioIcon.setImageResource(iconRes)
        if (iconRes == R.drawable.sbk_indicator_tv_indicator_mop) {
            videoAudioIcon.visibility = View.VISIBLE
            if (cardData.getEvent().isVideoActive()) {
                ThemeApplier.applyColor(videoAudioIcon, SbkColor.color_A3)
            } else {
                ThemeApplier.applyColor(videoAudioIcon, SbkColor.color_P3_16_OP64)
            }
        } else {
            if (iconRes > 0) {
                videoAudioIcon.visibility = View.VISIBLE
                if (cardData.getEvent().isVideoActive()) {
                    ThemeApplier.applyColor(videoAudioIcon, null)
                } else {
                    ThemeApplier.applyColor(videoAudioIcon, SbkColor.color_P3_OP64)
                }
            } else {
                videoAudioIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Only the chart and the star are handled; taps on any other view are ignored.
     */
    override fun onClick(v: View?) {
        if (v == chartIcon) {
            weakCallback?.get()?.onStatisticsClick(cardData.getEvent())
        } else {
            if (v == starIcon) {
                clickThrottle.throttle(v, ClickAction(this, v))
            }
        }
    }

}
