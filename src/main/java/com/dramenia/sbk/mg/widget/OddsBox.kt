/*
 * Renders one betting selection as a tappable box with selection name, handicap and odds texts,
 * plus a lock icon for closed states. A caller passes an EventCardData2 to setData, which picks
 * the display status, fills the texts and then calls refresh to colour the background and texts. A
 * live odds rise or fall from the market's selection wins over the card's own status while the
 * market's change end time lies ahead. The status and oddsType setters react only to real changes,
 * redrawing visibility, strike-through and handicap colour. initViews must assign the child views
 * before any of this runs, and a countdown started during refresh is cancelled by the next
 * non-empty setData.
 */
package com.dramenia.sbk.mg.widget

import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.base.ActivityEventBus
import com.dramenia.sbk.mg.common.OddsSelection
import com.dramenia.sbk.mg.common.OddsType
import com.dramenia.sbk.mg.eventcard.EventCardData2
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyColor
import com.dramenia.sbk.mg.theme.setBackgroundColors

open class OddsBox : ConstraintLayout {

    /**
     * Process-wide flags shared by every OddsBox through the companion, and reachable only through
     * these accessors.
     */
    companion object {
        private var globalHighlight: Boolean = false
        private var globalDimmed: Boolean = false
        fun setGlobalDimmed(isDimmed: Boolean) {
            globalDimmed = isDimmed
        }
        fun isGlobalDimmed(): Boolean {
            return globalDimmed
        }

        fun setGlobalHighlight(isHighlight: Boolean) {
            globalHighlight = isHighlight
        }

        fun isGlobalHighlight(): Boolean {
            return globalHighlight
        }
    }

    /**
     * initViews installs this drawable as the background; because initViews runs from the
     * constructors, a subclass override is called before that subclass's own properties are
     * initialised.
     */
    open fun getBackgroundRes(): Int {
        return R.drawable.sbk_odds_box_background
    }

    /**
     * Passed to setBackgroundColors each time applyBackground runs.
     */
    open var borderWidth: Int = 1

    /**
     * Holds an OddsType value that setData copies from the selection; only a changed value
     * recolours the handicap text.
     */
    var oddsType: Int = OddsType.HONG_KONG.value
        set(value) {
            if (value != field) {
                field = value
                applyHandicapColor()
            }
        }

    /**
     * The child views are inflated first because the setters below reach the lateinit views
     * whenever they run.
     */
    constructor(context: Context) : super(context) {
        initViews()
        this.setOnClickListener(OddsBoxClickListener(this))
        oddsType = OddsType.HONG_KONG.value
        status = Status.NORMAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
        this.setOnClickListener(OddsBoxClickListener(this))
        oddsType = OddsType.HONG_KONG.value
        status = Status.NORMAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
        this.setOnClickListener(OddsBoxClickListener(this))
        oddsType = OddsType.HONG_KONG.value
        status = Status.NORMAL
    }

    lateinit var oddsTextView: TextView
    lateinit var handicapTextView: TextView
    lateinit var selectionTextView: TextView
    lateinit var middlePaddingView: View
    lateinit var lockIcon: ImageView

    /**
     * Set only when setData takes a selection's ODDS_UP or ODDS_DOWN, and read by startCountdown
     * as the moment the change display ends.
     */
    private var endTimeMillis: Long = 0
    private var countDownTimer: CountDownTimer? = null
    /**
     * The card's own status, kept aside when a selection's odds change overrides it.
     */
    private var lastStatus: Status = Status.NORMAL

    /**
     * In applyBackground this outranks every status except the paused, closed and zero-odds ones.
     */
    private var isSuspended: Boolean = false
    private var data: EventCardData2? = null

    /**
     * A null value hides the box and takes up no space, while EMPTY keeps its space with
     * INVISIBLE; both paths return before the timer is cancelled, so a running countdown keeps
     * going.
     */
    fun setData(value: EventCardData2?) {
        data = value
        if (value != null) {
            if (value.status == Status.EMPTY) {
                visibility = View.INVISIBLE; return
            }
            // Dropping the old timer here means a box holds at most one countdown, since refresh
            // below may start a new one.
            countDownTimer?.cancel()
            countDownTimer = null
            var s: OddsSelection? = null
            var oddsText: String? = ""
            val eventLogger = value.market
            s = eventLogger?.getSelection(value.selectionId)
            var handicapText: String? = value.handicap
            var status = value.status
            // Exactly one of the selection and handicap texts is truncated with an end ellipsis
            // and constrained to its layout width, so the other keeps its full text.
            if (value.ellipsizeSelection) {
                selectionTextView.ellipsize = TextUtils.TruncateAt.END
                (selectionTextView.layoutParams as ConstraintLayout.LayoutParams).constrainedWidth = true
                handicapTextView.ellipsize = null
                (handicapTextView.layoutParams as ConstraintLayout.LayoutParams).constrainedWidth = false
            } else {
                selectionTextView.ellipsize = null
                (selectionTextView.layoutParams as ConstraintLayout.LayoutParams).constrainedWidth = false
                handicapTextView.ellipsize = TextUtils.TruncateAt.END
                (handicapTextView.layoutParams as ConstraintLayout.LayoutParams).constrainedWidth = true
            }
            isSuspended = ActivityEventBus.isSuspended(value.selectionId)
            val statusFromSelection: Status? = s?.status

            // An odds change of the selection is shown only while its end time lies ahead
            if (statusFromSelection != null &&
                (statusFromSelection == Status.ODDS_UP || statusFromSelection == Status.ODDS_DOWN) &&
                value.market.changeEndTime > System.currentTimeMillis()
            ) {
                // Example: a selection at ODDS_UP whose changeEndTime is 4000 ms ahead is shown as
                // ODDS_UP and later gets a 4000 ms countdown; once that time has passed, the
                // card's own status is used instead.
                endTimeMillis = value.market.changeEndTime
                lastStatus = value.status
                status = statusFromSelection
            }
            // Assigning the property runs applyVisibility before setTexts below, so setTexts has
            // the last say on selection and padding visibility; in ZERO_ODDS the texts are
            // skipped, so the "-" written by applyVisibility stays.
            this.status = status
            visibility = value.visibility
            s?.let {
                oddsType = it.oddsType
                if (value.useSelectionHandicap) {
                    // Example: with showPlusSign false, a selection handicap of "+0.5" becomes
                    // "0.5", while "-0.5" is kept as it is.
                    if (value.showPlusSign) {
                        handicapText = it.handicap
                    } else {
                        handicapText = it.handicap?.removePrefix("+")
                    }
                }

                oddsText = it.odds
            }

            // Paused, closed and zero-odds boxes keep their previous texts, which applyVisibility
            // hides or replaces.
            if (status != Status.CLOSE_TEMPORARY && status != Status.ZERO_ODDS && status != Status.OTHER_PAUSE) {
                setTexts(
                    value.selectionName,
                    handicapText,
                    oddsText
                )
            }
            selectionTextView.maxLines = value.selectionMaxLines
            // refresh has to follow setTexts because applyTextColors reads the odds text that was
            // just set.
            refresh()
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Example: selection "Over" with an empty handicap keeps the selection view visible but hides
     * the middle padding; if both are empty, the selection view is hidden too. The handicap view's
     * visibility is left to applyVisibility.
     */
    private fun setTexts(selectionText: String?, handicapText: String?, oddsText: String?) {
        selectionTextView.text = selectionText
        handicapTextView.text = handicapText
        oddsTextView.text = oddsText

        val selectionEmpty = TextUtils.isEmpty(selectionText)
        val handicapEmpty = TextUtils.isEmpty(handicapText)

        selectionTextView.visibility = if (selectionEmpty && handicapEmpty) View.GONE else View.VISIBLE
        middlePaddingView.visibility = if (selectionEmpty || handicapEmpty) View.GONE else View.VISIBLE
    }

    enum class Status {
        NORMAL,
        PERIOD,
        ODDS_UP,// 盤口上升
        ODDS_DOWN,// 盤口下降
        ZERO_ODDS,
        BOOST_PRICE,
        CLOSE_TEMPORARY,// 暫時關閉
        OTHER_PAUSE,// 暫停
        PRESS,
        NO_CHANGE,
        EMPTY
    }

    /**
     * Only a changed value reapplies visibility and strike-through; colours wait for refresh,
     * which setData alone calls.
     */
    var status: Status = Status.NORMAL
        set(value) {
            if (value != field) {
                field = value
                applyVisibility()
                applyStrikeThrough()
            }
        }

    /**
     * The first matching branch wins, so paused, closed and zero-odds colours beat suspension and
     * PRESS, which in turn beat an odds change; a suspended box at ODDS_UP therefore starts no
     * countdown.
     */
    private fun applyBackground() {
        val baseColor: SbkColor
        val borderColor: SbkColor
        when {
            status == Status.OTHER_PAUSE ||
                status == Status.CLOSE_TEMPORARY ||
                status == Status.ZERO_ODDS -> {
                baseColor = SbkColor.color_P3_OP4
                borderColor = SbkColor.color_P3_OP24
            }

            isSuspended || status == Status.PRESS -> {
                baseColor = SbkColor.color_P2_4
                borderColor = SbkColor.color_P2_1
            }

            status == Status.ODDS_DOWN -> {
                startCountdown()
                baseColor = SbkColor.color_A7_1
                borderColor = baseColor
            }

            status == Status.ODDS_UP -> {
                startCountdown()
                baseColor = SbkColor.color_A2_2
                borderColor = SbkColor.color_A2_1
            }

            status == Status.PERIOD -> {
                baseColor = SbkColor.color_S2
                borderColor = SbkColor.color_P3_OP24
            }

            else -> {
                baseColor = SbkColor.color_P4_29
                borderColor = SbkColor.color_P3_OP24
            }
        }

        setBackgroundColors(baseColor, borderColor, borderWidth)
    }

    private fun applyHandicapColor() {
        var handicapColor: SbkColor
        // Odds types outside these four leave the handicap colour as it was.
        if (oddsType == OddsType.MALAY.value || oddsType == OddsType.INDO.value) {
            handicapColor = SbkColor.color_P3_25
        } else if (oddsType == OddsType.EURO.value || oddsType == OddsType.HONG_KONG.value) {
            handicapColor = SbkColor.color_A3_8

        } else {
            return
        }
        handicapTextView.applyColor(handicapColor)
    }

    private fun applyStrikeThrough() {
        // Only the strike-through bit is toggled; every other paint flag on the selection text is
        // kept.
        val applyFlag = if (status == Status.BOOST_PRICE) {
            selectionTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            selectionTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        selectionTextView.paintFlags = applyFlag
    }

    private fun applyTextColors() {
        // Suspended, odds-change and PRESS states paint all three texts in one shared colour.
        if (isSuspended ||
            status == Status.ODDS_UP ||
            status == Status.ODDS_DOWN ||
            status == Status.PRESS
        ) {
            handicapTextView.applyColor(SbkColor.color_P4_9)
            selectionTextView.applyColor(SbkColor.color_P4_9)
            oddsTextView.applyColor(SbkColor.color_P4_9)
        } else if (status == Status.ODDS_UP) {
            handicapTextView.applyColor(SbkColor.color_P4_14)
            selectionTextView.applyColor(SbkColor.color_P4_14)
            oddsTextView.applyColor(SbkColor.color_P4_14)
        } else if (status == Status.ODDS_DOWN) {
            handicapTextView.applyColor(SbkColor.color_P4_13)
            selectionTextView.applyColor(SbkColor.color_P4_13)
            oddsTextView.applyColor(SbkColor.color_P4_13)
        } else {
            var oddsTextColor: SbkColor
            oddsTextColor = when (status) {
                Status.BOOST_PRICE -> {
                    SbkColor.color_A1
                }
                else -> {
                    // Odds text with a leading minus, such as "-0.85", gets its own colour; any
                    // other text, including an empty one, gets the default colour.
                    if (oddsTextView.text.toString().startsWith("-")) {
                        SbkColor.color_A7_4
                    } else {
                        SbkColor.color_P3_5
                    }
                }
            }

            oddsTextView.applyColor(oddsTextColor)
            // Reapplied here because an earlier pass through the first branch may have overwritten
            // the handicap colour.
            applyHandicapColor()
            selectionTextView.applyColor(SbkColor.color_P3_15)
        }
    }

    private fun applyVisibility() {
        // Paused and closed states swap the texts for the lock icon and leave the middle padding's
        // visibility unchanged.
        if (status == Status.OTHER_PAUSE || status == Status.CLOSE_TEMPORARY) {
            oddsTextView.visibility = View.GONE
            selectionTextView.visibility = View.GONE
            handicapTextView.visibility = View.GONE
            lockIcon.visibility = View.VISIBLE
        } else {
            lockIcon.visibility = View.GONE
            if (status == Status.ZERO_ODDS) {
                oddsTextView.visibility = View.GONE
                handicapTextView.visibility = View.GONE
                middlePaddingView.visibility = View.GONE
                selectionTextView.visibility = View.VISIBLE
                selectionTextView.text = "-"
                selectionTextView.applyColor(SbkColor.color_P3_4_OP56)
            } else {
                // The selection view is not touched here; setTexts decides its visibility from the
                // text contents.
                oddsTextView.visibility = View.VISIBLE
                handicapTextView.visibility = View.VISIBLE
                middlePaddingView.visibility = View.VISIBLE
            }
        }
    }

    private fun startCountdown() {
        // A box that has never received data starts no timer.
        if (data == null) return
        // Example: an endTimeMillis 7000 ms ahead gives a 7000 ms timer that ticks every 3000 ms;
        // if the end time has already passed, the length is zero or negative.
        val millisInFuture = endTimeMillis - System.currentTimeMillis()
        countDownTimer = OddsCountDownTimer(millisInFuture, 3000, this).start()
    }

    private fun refresh() {
        applyBackground()
        applyTextColors()
    }

    open fun initViews() {
        // The layout is attached directly to this box, so the lookups below search its own
        // children.
        val inflatedView = inflate(context, R.layout.sbk_odds_box, this)
        background = context.getDrawable(getBackgroundRes())
        // View Modifiers
        val extraWidth = context.resources.getDimensionPixelOffset(R.dimen.sbk_odds_box_width_padding)
        // Both horizontal sides get the same padding, and the vertical padding is zero.
        setPadding(extraWidth, 0, context.resources.getDimensionPixelOffset(R.dimen.sbk_odds_box_width_padding), 0)

        // Views
        oddsTextView = inflatedView.findViewById(R.id.odds_box_odds_text)
        handicapTextView = inflatedView.findViewById(R.id.odds_box_handicap_text)
        selectionTextView = inflatedView.findViewById(R.id.odds_box_selection_text)
        middlePaddingView = inflatedView.findViewById(R.id.middle_padding_view)
        lockIcon = inflatedView.findViewById(R.id.odds_box_lock)

        //Colors
        lockIcon.applyColor(SbkColor.color_P3_9_OP64)
    }
}
