/*
 * Fills a Flexbox container with scoreboard period and score views chosen by the data's sport
 * code. There are two public entry points, bindScoreBoard and bindPeriods. Each first removes
 * every child and then adds text, image or inflated views for the matched sport code; an unmatched
 * code leaves the container empty. Calling one after the other on the same instance therefore
 * replaces the earlier content. For sport code 23, addInfoLayout builds a ConstraintLayout row,
 * and the two span builders produce a label followed by a bold score. Every text view shares the
 * pixel size in containerTextSize.
 */
package com.dramenia.sbk.mg.allmarket.scoreboard

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.allmarket.ScoreBoardIconUtil
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsManager
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.applyTextColor
import com.dramenia.sbk.mg.theme.colorOf
import com.dramenia.sbk.mg.util.DimenUtil
import com.dramenia.sbk.mg.util.EventCardUtil
import com.dramenia.sbk.mg.util.PeriodNameUtil
import com.google.android.flexbox.FlexboxLayout

class PeriodContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {

    /**
     * The dimension is already in pixels, so each view applies it with COMPLEX_UNIT_PX to avoid
     * being scaled a second time.
     */
    val containerTextSize: Float = resources.getDimension(R.dimen.all_market_page_score_board_period_text_size)

    // Centers the view vertically and chains it horizontally after baseView, or to the parent's start/end edge when baseView is null.
    private fun constrainPeriodView(
        constraints: ConstraintSet,
        view: View,
        alignLeft: Boolean,
        baseView: View?,
        horizontalSpace: Int,
        height: Int,
        width: Int
    ) {
        constraints.constrainHeight(view.id, height)
        constraints.constrainWidth(view.id, width)
        // Connecting both top and bottom to the parent centres the view vertically in the row.
        constraints.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraints.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        val baseId = baseView?.id ?: ConstraintSet.PARENT_ID
        val leftAnchor = if (alignLeft) ConstraintSet.START else ConstraintSet.END
        // Traced cases: left with no base gives START to parent START; left after X gives START to
        // X END; right with no base gives END to parent END; right with base X gives END to X
        // START.
        val rightAnchor = if ((alignLeft && baseView != null) || (!alignLeft && baseView == null))
            ConstraintSet.END else ConstraintSet.START
        constraints.connect(view.id, leftAnchor, baseId, rightAnchor, horizontalSpace)
    }

    /**
     * Builds a single row with up to three left-chained labels (period name, period title, round),
     * an end-aligned subtitle and, for live highlighted events, a clickable stats icon. It then
     * collapses the container's height when the row ended up empty.
     */
    private fun addInfoLayout(data: ScoreBoardData) {
        val roundTitle = EventCardUtil.helper.roundLabel(
            data.isLive(), data.getSportCode(), data.getRoundNumber()
        )
        val periodName = PeriodNameUtil.getPeriodName(data.getCurrentPeriod())
        val periodTitle = EventCardUtil.helper.periodLabel(data.getPeriodRound())
        val margin = resources.getDimensionPixelOffset(R.dimen.all_market_page_lv2_view_common_margin)
        val iconSize = resources.getDimensionPixelOffset(R.dimen.all_market_page_lv2_clickable_inner_icon_size)
        val largeIconSize = resources.getDimensionPixelOffset(R.dimen.all_market_page_lv2_clickable_icon_size)
        val screenEdge = resources.getDimensionPixelOffset(R.dimen.all_market_page_screen_edge_space_8)
        val infoLayoutHeight = resources.getDimensionPixelOffset(R.dimen.all_market_page_lv2_height)

        val constraintLayout = ConstraintLayout(context)
        val constraints = ConstraintSet()
        constraintLayout.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // lastView holds the rightmost left-side label, so the next label chains after it.
        // subtitleView is kept so the icon can re-anchor it later.
        var lastView: View? = null
        var subtitleView: View? = null

        if (periodName.isNotEmpty()) {
            lastView = TextView(context).apply {
                text = periodName
                id = generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                applyTextColor(SbkColor.color_P2_3)
            }
            // The first label has no base, so it is pinned to the parent start with a zero gap.
            constrainPeriodView(constraints, lastView, true, null, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            constraintLayout.addView(lastView)
        }

        if (periodTitle.isNotEmpty()) {
            val view = TextView(context).apply {
                text = periodTitle
                id = generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                applyTextColor(SbkColor.color_P2_3)
            }
            // A gap is added only when a label precedes this one. For example, if the period name
            // is empty, the period title sits flush against the start edge.
            val spaceWidth = if (lastView != null) margin else 0
            constrainPeriodView(constraints, view, true, lastView, spaceWidth, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            constraintLayout.addView(view)
            lastView = view
        }

        if (roundTitle.isNotEmpty()) {
            val view = TextView(context).apply {
                text = roundTitle
                id = generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                applyTextColor(SbkColor.color_P4_24_OP56)
            }
            // The round label is the last left-side item, so lastView is not updated after it.
            val spaceWidth = if (lastView != null) margin else 0
            constrainPeriodView(constraints, view, true, lastView, spaceWidth, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            constraintLayout.addView(view)
        }

        if (data.getSubtitle().isNotEmpty()) {
            val view = TextView(context).apply {
                applyTextColor(SbkColor.color_P2_2)
                text = data.getSubtitle()
                id = generateViewId()
                setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
            }
            // Both the subtitle and the stats icon anchor to the parent end with no base view;
            // when the icon is shown, the subtitle is moved to end at the icon's start.
            constrainPeriodView(constraints, view, false, null, margin, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            constraintLayout.addView(view)
            subtitleView = view
        }

        // Because of the explicit == true comparisons, the icon appears only when both calls
        // return true.
        if (data.isLive() == true && data.isHighlighted() == true) {
            val icon = ImageView(context).apply {
                // The icon is iconSize square and centred inside a frame sized largeIconSize. The
                // click listener therefore covers a larger area than the drawn icon.
                layoutParams = FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER)
                applyTextColor(SbkColor.color_P4_24_OP64)
                setImageResource(R.drawable.sbk_indicator_scoreboard_stats)
            }
            val frame = FrameLayout(context).apply {
                addView(icon)
                id = generateViewId()
                setOnClickListener(ScoreBoardClickListener(data))
            }
            // The frame is pinned to the parent end, inset by screenEdge.
            constrainPeriodView(
                constraints,
                frame,
                false,
                null,
                screenEdge,
                largeIconSize,
                largeIconSize
            )
            // This replaces the subtitle's earlier END-to-parent connection, so the subtitle now
            // ends one margin before the icon frame instead of overlapping it.
            subtitleView?.let { constraints.connect(it.id, ConstraintSet.END, frame.id, ConstraintSet.START, margin) }
            constraintLayout.addView(frame)
        }

        // applyTo constrains the children that are already in the layout by id, so it has to run
        // after every addView above.
        constraints.applyTo(constraintLayout)
        addView(constraintLayout)
        // With no children the height becomes 0, which hides the row. If the container has no
        // layout params yet, nothing is changed.
        layoutParams?.height =
            if (constraintLayout.childCount > 0) infoLayoutHeight else 0
    }

    /**
     * Adds a padded full-time line only when both the home and away values are non-null. For
     * example, home 2 and away 1 gives the translated label followed by ": 2-1".
     */
    private fun addFullTimeScore(data: ScoreBoardData) {
        data.getFullTimeHome()?.let { home ->
            data.getFullTimeAway()?.let { away ->
                val textView = TextView(context).apply {
                    text = CmsText.translate(CmsKey.period_full_time) + ": $home-$away"
                    setPadding(DimenUtil.dp(16), DimenUtil.dp(8), DimenUtil.dp(16), DimenUtil.dp(8))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                    applyTextColor(SbkColor.color_P4_24_OP56)
                }
                addView(textView)
            }
        }
    }

    /**
     * Null leg counts become 0. For example, home 3 and away 2 yields the label, a space, then
     * "3-2 (5)"; the label is in the lighter colour and the score is bold in the stronger colour.
     */
    private fun buildLegsSpan(data: ScoreBoardData): SpannableStringBuilder {
        val boldStyle = StyleSpan(Typeface.BOLD)
        val home = data.getHomeLegs() ?: 0
        val away = data.getAwayLegs() ?: 0
        val total = home + away
        val builder = SpannableStringBuilder()
        val label = SpannableString(CmsManager.getText(CmsKey.sboard_darts_legs))
        val score = SpannableString("$home-$away ($total)")
        label.setSpan(
            ForegroundColorSpan(colorOf(SbkColor.color_P4_24_OP56)),
            0, label.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        score.setSpan(
            ForegroundColorSpan(colorOf(SbkColor.color_P4_24_OP64)),
            0, score.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        score.setSpan(boldStyle, 0, score.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // SpannableStringBuilder.append copies each part's spans, so the label and score keep
        // their own colours within the combined text.
        builder.append(label).append(" ").append(score)
        return builder
    }

    /**
     * Works like buildLegsSpan but without a total. For example, home 4 and away 1 yields the
     * label followed by "4-1".
     */
    private fun build180sSpan(data: ScoreBoardData): SpannableStringBuilder {
        val boldStyle = StyleSpan(Typeface.BOLD)
        val home = data.getHome180s() ?: 0
        val away = data.getAway180s() ?: 0
        val builder = SpannableStringBuilder()
        val label = SpannableString(CmsManager.getText(CmsKey.sboard_darts_180s))
        val score = SpannableString("$home-$away")
        label.setSpan(
            ForegroundColorSpan(colorOf(SbkColor.color_P4_24_OP56)),
            0, label.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        score.setSpan(
            ForegroundColorSpan(colorOf(SbkColor.color_P4_24_OP64)),
            0, score.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        score.setSpan(boldStyle, 0, score.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.append(label).append(" ").append(score)
        return builder
    }

    fun bindScoreBoard(data: ScoreBoardData) {
        // A missing period index defaults to 0 before it is passed to PeriodTextFormatter.
        val periodIndex = data.getPeriodIndex() ?: 0
        // This single LayoutParams object is shared by every view added in a branch, so a margin
        // change applies to all of them.
        val itemParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        removeAllViews()
        when (data.getSportCode()) {
            1 -> addFullTimeScore(data)

            18 -> {
                // For this sport, only round number 12 shows a line (formatted from the first
                // period); any other round adds nothing.
                if (data.getRoundNumber() == 12) {
                    val period = data.getPeriods()?.firstOrNull()
                    val textView = TextView(context)
                    val margin = resources.getDimensionPixelSize(R.dimen.all_market_page_score_board_period_margin)
                    // The margins are set on the top and end sides only.
                    itemParams.setMargins(0, margin, margin, 0)
                    textView.layoutParams = itemParams
                    textView.applyTextColor(SbkColor.color_P4_24_OP56)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                    textView.text = PeriodTextFormatter.format(data.getSportCode(), period, periodIndex)
                    addView(textView)
                }
            }

            23 -> addInfoLayout(data)

            21 -> {
                val scoreView = TextView(context)
                val flagged = data.isFlagged() ?: false
                val margin = resources.getDimensionPixelSize(R.dimen.all_market_page_score_board_period_margin)
                itemParams.setMargins(0, margin, margin, margin)
                scoreView.layoutParams = itemParams
                // The CMS key is built from the round number; for example, round 5 looks up
                // "best_of_5".
                scoreView.text = CmsText.translate("best_of_${data.getRoundNumber()}")
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                scoreView.applyTextColor(SbkColor.color_P2_3)
                addView(scoreView)
                if (flagged) {
                    itemParams.setMargins(0, margin, margin, margin)
                    val imageView = ImageView(context)
                    imageView.layoutParams = itemParams
                    imageView.setPadding(0, resources.getDimensionPixelSize(R.dimen.neutral_padding), 0, 0)
                    imageView.setImageResource(data.getImageRes())
                    addView(imageView)
                }
            }

            3, 9, 13, 20 -> {
                val scoreView = TextView(context)
                val gameView = TextView(context)
                // A null round number becomes an empty string, so the text reads as the period
                // name followed by " / ".
                val roundNumber = data.getRoundNumber()?.toString() ?: ""
                val periodName = PeriodNameUtil.getPeriodNameFor(data.getCurrentPeriod(), data.getSportCode())
                val margin = resources.getDimensionPixelSize(R.dimen.all_market_page_score_board_period_margin)
                itemParams.setMargins(0, margin, margin, margin)
                scoreView.layoutParams = itemParams
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                scoreView.applyTextColor(SbkColor.color_P2_3)
                scoreView.text = "$periodName / $roundNumber"
                addView(scoreView)

                // Sport code 3 goes further. If play is suspended, the "period / round" text and
                // its colour are replaced; otherwise a second line shows the game number.
                if (data.getSportCode() == 3) {
                    if (data.isSuspended() == true) {
                        scoreView.applyTextColor(SbkColor.color_A7_2)
                        scoreView.text = CmsText.translate(CmsKey.sboard_play_suspended)
                    } else {
                        var legs = 0
                        data.getPeriods()?.forEach {
                            // legs ends up as the current period's home plus away score plus one.
                            // For example, scores 2 and 3 give 6. If no period code matches, it
                            // stays 0; if several match, the last one wins.
                            if (it.periodCode?.compareTo(data.getCurrentPeriod() ?: "") == 0) {
                                legs = (it.homeScore ?: 0) + (it.awayScore ?: 0) + 1
                            }
                        }
                        gameView.layoutParams = itemParams
                        gameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                        gameView.applyTextColor(SbkColor.color_P2_3)
                        // The {num} placeholder in the CMS text is replaced with the computed
                        // number.
                        gameView.text = CmsManager.getText(CmsKey.sboard_game_x).replace("{num}", legs.toString())
                        addView(gameView)
                    }
                }

                // The flag image is added after the text views and uses the same shared params.
                if (data.isFlagged() == true) {
                    val imageView = ImageView(context)
                    imageView.layoutParams = itemParams
                    imageView.setPadding(0, resources.getDimensionPixelSize(R.dimen.neutral_padding), 0, 0)
                    imageView.setImageResource(data.getImageRes())
                    addView(imageView)
                }
            }
        }
    }

    /**
     * Binds the per-period breakdown for the sport code. Every added view shares one LayoutParams
     * with top and end margins.
     */
    fun bindPeriods(data: ScoreBoardData) {
        val periodIndex = data.getPeriodIndex() ?: 0
        val margin = resources.getDimensionPixelSize(R.dimen.all_market_page_score_board_period_margin)
        val itemParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val currentPeriod = data.getCurrentPeriod() ?: ""
        itemParams.setMargins(0, margin, margin, 0)
        removeAllViews()

        when (data.getSportCode()) {
            2, 7 -> {
                // For an empty or null list, lastIndex is -1 and no view is created. For three
                // periods it is 2, so only the third period is drawn bold.
                val totalPeriods = (data.getPeriods() ?: emptyList()).lastIndex
                data.getPeriods()?.forEachIndexed { index, period ->
                    val textView = TextView(context).apply {
                        layoutParams = itemParams
                        // The latest period is highlighted
                        if (index == totalPeriods) {
                            applyTextColor(SbkColor.color_P4_24_OP64)
                            typeface = Typeface.DEFAULT_BOLD
                        } else {
                            applyTextColor(SbkColor.color_P4_24_OP56)
                        }
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                        text = PeriodTextFormatter.format(data.getSportCode(), period, periodIndex)
                    }
                    addView(textView)
                }
            }

            4 -> {
                val iconView = ImageView(context)
                val outView = TextView(context)
                iconView.layoutParams = itemParams
                outView.layoutParams = itemParams
                // The icon comes from ScoreBoardIconUtil for this data and is followed by the
                // translated out label and the out text.
                iconView.setImageResource(ScoreBoardIconUtil.getIcon(data))
                outView.setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                outView.applyTextColor(SbkColor.color_P4_24_OP56)
                outView.text = "${CmsManager.getText(CmsKey.sboard_out)} ${data.getOutText()}"
                addView(iconView)
                addView(outView)
            }

            9, 20 -> {
                // Only finished set periods (codes starting with 's') other than the current one
                data.getPeriods()?.forEach { period ->
                    if (period.periodCode?.firstOrNull() == 's' && period.periodCode.compareTo(currentPeriod) != 0) {
                        val textView = TextView(context).apply {
                            layoutParams = itemParams
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                            applyTextColor(SbkColor.color_P4_24_OP56)
                            text = PeriodTextFormatter.format(data.getSportCode(), period, periodIndex)
                        }
                        addView(textView)
                    }
                }
            }

            3, 13 -> {
                data.getPeriods()?.forEach { period ->
                    val periodCode = period.periodCode ?: ""
                    if (periodCode.firstOrNull() == 's' && periodCode != currentPeriod) {
                        val textView = TextView(context).apply {
                            layoutParams = itemParams
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                            applyTextColor(SbkColor.color_P4_24_OP56)
                            text = PeriodTextFormatter.format(data.getSportCode(), period, periodIndex)
                        }
                        addView(textView)
                    }
                }
            }

            18 -> {
                // Passing attachToRoot false lets the layout take this container's params without
                // being added yet. It is added only when there are players.
                val counterLayout = LayoutInflater.from(context)
                    .inflate(R.layout.sbk_scoreboard_cricket_player, this, false)
                val players = data.getPlayers()
                if (!players.isNullOrEmpty()) {
                    // Only the last two players are used, in the first and second slots. With one
                    // player, only the first slot is filled; with five players, the fourth and
                    // fifth are shown. Runs are truncated to an integer, and null runs show an
                    // empty string.
                    data.getPlayers()?.takeLast(2)?.forEachIndexed { index, player ->
                        when (index) {
                            0 -> {
                                counterLayout.findViewById<TextView>(R.id.first_player_name).text = player.name
                                (counterLayout.findViewById<TextView>(R.id.first_player_score))
                                    .text = player.runs?.toInt()?.toString() ?: ""
                            }
                            1 -> {
                                counterLayout.findViewById<TextView>(R.id.second_player_name).text = player.name
                                (counterLayout.findViewById<TextView>(R.id.second_player_score))
                                    .text = player.runs?.toInt()?.toString() ?: ""
                            }
                        }
                    }
                    addView(counterLayout)
                }
            }

            25 -> {
                // The 180s line is always shown for this sport, and the legs line is added only
                // when the round number is 10.
                val scoreView = TextView(context).apply {
                    layoutParams = itemParams
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                    text = build180sSpan(data)
                }
                addView(scoreView)
                if (data.getRoundNumber() == 10) {
                    val legView = TextView(context).apply {
                        text = buildLegsSpan(data)
                        layoutParams = itemParams
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, containerTextSize)
                    }
                    addView(legView)
                }
            }
        }
    }
}
