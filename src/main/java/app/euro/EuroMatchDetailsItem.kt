/*
 * A Groupie data-binding list row that shows one match's pick shares for one of three betting
 * tabs. It shows the team icons and each side's percentage, marks the leading side in green and
 * the others in yellow, and, on the two odds tabs, draws a background pattern from the odds lines
 * and lists result rows per team. bind clears the views a recycled row may carry over, stores the
 * binding, then branches on the tab ordinal. setLikeIcons, bindPattern, setPatternOffsets,
 * setTopMargins and addResultRow all work through that stored binding, so they only act between
 * bind and unbind.
 */
package app.euro

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails
import com.v9.app.data.services.model.response.euro.matchdetails.AsianHandicap
import com.v9.app.data.services.model.response.euro.matchdetails.BetResult
import com.v9.app.data.services.model.response.euro.matchdetails.OneXTwo
import com.v9.app.data.services.model.response.euro.matchdetails.OverUnder
import com.v9.app.domain.type.EuroPeopleChoiceTabType
import com.v9.app.domain.type.EuroWinType
import com.selvenia.v9.R
import app.databinding2.EuroMatchDetailsBinding
import app.databinding2.FourViewBaseBinding
import app.databinding2.ImageBinding3
import image.loadImageWithPlaceholder
import app.util.dpToPx
import app.util.showIf
import app.util.hide
import app.util.show
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import org.koin.core.context.GlobalContext

/**
 * Only the data object that matches peopleChoiceTabType is read in bind. If it is null, the row
 * shows just the team icons and the fixed parts for that tab. showBottom only affects the first
 * two tabs.
 */
class EuroMatchDetailsItem(
    val matchDetails: EuroMatchesDetails,
    val asianHandicap: AsianHandicap? = null,
    val overUnder: OverUnder? = null,
    val oneXTwo: OneXTwo? = null,
    val showBottom: Boolean = true,
    private val peopleChoiceTabType: EuroPeopleChoiceTabType,
) : BindableItem<EuroMatchDetailsBinding>(), KoinComponent {

    // The bound row, held only while it is bound (see unbind).
    private var binding: EuroMatchDetailsBinding? = null

    override fun getLayout() = R.layout.item_event_euro_match_pc_body

    /**
     * Resolves dependencies from the app-wide Koin instance, so Koin must already be started
     * globally when a lookup happens.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Moves the home and away handicap icons up or down, with negative values moving them up. It
     * does nothing while unbound. The params are assigned back so the view lays itself out again.
     * Only the Ah icons are moved, even when bindPattern runs for the over/under tab.
     */
    fun setTopMargins(offset1: Int, offset2: Int) {
        binding?.let {
            (it.ivImgHomeAh.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = offset1
                it.ivImgHomeAh.layoutParams = this
            }
            (it.ivImgAwayAh.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = offset2
                it.ivImgAwayAh.layoutParams = this
            }
        }
    }

    /**
     * Colours each side's label green when it holds the top share and yellow otherwise. Only the
     * leaders get the animated thumb resource, and the others get null. With draw null, home is
     * compared with away only, and a tie leaves both yellow. With a draw value, every ordering of
     * the three numbers matches exactly one branch: a single maximum wins, tied leaders are all
     * green, and three equal values are all yellow. For example, home 40, draw 40, away 20 makes
     * home and draw green.
     */
    fun setLikeIcons(home: Int, draw: Int?, away: Int) {
        binding?.let {
            val greenColor = ContextCompat.getColor(it.root.context, R.color.green_00F239)
            val yellowColor = ContextCompat.getColor(it.root.context, R.color.yellow_FFED27)
            val imgHomeLike = it.lottieLikeHome
            val imgAwayLike = it.lottieLikeAway
            val tvHome = it.tvLikeHome
            val tvAway = it.tvLikeAway
            if (draw == null) {
                if (home > away) {
                    tvHome.setTextColor(greenColor)
                    tvAway.setTextColor(yellowColor)
                    imgHomeLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                    imgAwayLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                } else if (home < away) {
                    tvHome.setTextColor(yellowColor)
                    tvAway.setTextColor(greenColor)
                    imgHomeLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgAwayLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                } else if (home == away) {
                    tvHome.setTextColor(yellowColor)
                    tvAway.setTextColor(yellowColor)
                    imgHomeLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgAwayLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                }
            } else {
                // The draw views are only touched in the three-way case, so two-way tabs leave the
                // draw label as it was.
                val imgDrawLike = it.lottieLikeDraw
                val tvDraw = it.tvLikeDraw
                if (home > away && home > draw) {
                    tvHome.setTextColor(greenColor)
                    tvAway.setTextColor(yellowColor)
                    tvDraw.setTextColor(yellowColor)
                    imgHomeLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                    imgAwayLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgDrawLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                } else if (away > home && away > draw) {
                    tvHome.setTextColor(yellowColor)
                    tvAway.setTextColor(greenColor)
                    tvDraw.setTextColor(yellowColor)
                    imgHomeLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgAwayLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                    imgDrawLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                } else if (draw > home && draw > away) {
                    tvHome.setTextColor(yellowColor)
                    tvAway.setTextColor(yellowColor)
                    tvDraw.setTextColor(greenColor)
                    imgHomeLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgAwayLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgDrawLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                } else if (home == away && home == draw) {
                    tvHome.setTextColor(yellowColor)
                    tvAway.setTextColor(yellowColor)
                    tvDraw.setTextColor(yellowColor)
                    imgHomeLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgAwayLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgDrawLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                } else if (home == away && home > draw) {
                    tvHome.setTextColor(greenColor)
                    tvAway.setTextColor(greenColor)
                    tvDraw.setTextColor(yellowColor)
                    imgHomeLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                    imgAwayLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                    imgDrawLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                } else if (home == draw && home > away) {
                    tvHome.setTextColor(greenColor)
                    tvAway.setTextColor(yellowColor)
                    tvDraw.setTextColor(greenColor)
                    imgHomeLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                    imgAwayLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgDrawLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                } else if (away == draw && away > home) {
                    tvHome.setTextColor(yellowColor)
                    tvAway.setTextColor(greenColor)
                    tvDraw.setTextColor(greenColor)
                    imgHomeLike.showLikeIcon(R.drawable.euro_ic_yellow_like, null)
                    imgAwayLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                    imgDrawLike.showLikeIcon(R.drawable.ic_sport_betting_like, R.raw.event_thumb)
                }
            }
        }
    }

    /**
     * Sets the two pattern guidelines inside the home team block as fractions of its size, where 0
     * and 1 are the edges and 0.5 is the middle. This is a no-op while unbound.
     */
    fun setPatternOffsets(offset1: Float, offset2: Float) {
        binding?.let {
            (it.clHomeTeamInfo.findViewById<Guideline>(R.id.firstPatternGuide).layoutParams as ConstraintLayout.LayoutParams).apply {
                guidePercent = offset1
                it.clHomeTeamInfo.findViewById<Guideline>(R.id.firstPatternGuide).layoutParams = this
            }
            (it.clHomeTeamInfo.findViewById<Guideline>(R.id.secondPatternGuide).layoutParams as ConstraintLayout.LayoutParams).apply {
                guidePercent = offset2
                it.clHomeTeamInfo.findViewById<Guideline>(R.id.secondPatternGuide).layoutParams = this
            }
        }
    }

    /**
     * Picks the pattern by comparing the numeric odds. An unparseable home value takes the away
     * value, then 0.0. An unparseable away value takes the home value, which forces the straight
     * case. For example, "0.5" against "-0.5" gives the down pattern, guides 0/1, home icon 15dp
     * up and away icon 15dp down. "abc" against "1.25" compares 1.25 with 1.25 and goes straight.
     * The binding parameter is the included pattern layout, while this.binding only guards that
     * the row is bound.
     */
    private fun bindPattern(home: String, away: String, isOverUnder: Boolean, binding: ImageBinding3) {
        val aParsed = away.toDoubleOrNull()
        val hActual = home.toDoubleOrNull() ?: aParsed ?: 0.0
        val aActual = aParsed ?: hActual
        this.binding?.run {

            when {
                hActual > aActual -> {
                    binding.image.setImageResource(R.drawable.euro_bg_pattern_down)
                    setPatternOffsets(0f, 1f)
                    setTopMargins((-15).dpToPx(), 15.dpToPx())
                }
                hActual < aActual -> {
                    binding.image.setImageResource(R.drawable.euro_bg_pattern_up)
                    setPatternOffsets(1f, 0f)
                    setTopMargins(15.dpToPx(), (-15).dpToPx())
                }
                else -> {
                    binding.image.setImageResource(R.drawable.euro_bg_pattern_straight)
                    // In the straight case, the handicap tab centres both guides and zeroes the
                    // margins. Over/under keeps the same 0/1 guides and ±15dp offsets as the down
                    // case, with only the image differing.
                    setPatternOffsets(if (!isOverUnder) 0.5f else 0f, if (!isOverUnder) 0.5f else 1f)
                    setTopMargins((if (!isOverUnder) 0 else -15).dpToPx(), (if (!isOverUnder) 0 else 15).dpToPx())
                }
            }
        }
    }

    /**
     * Inflates one result row and appends it to the home or away column, returning early if
     * unbound. Index 0 is the header: it shows the "you" label, a title in the team colour (red
     * for home, blue for away), and the team icon on the handicap tab only. Later rows show
     * bet.result in white with a win icon. The row is inflated unattached and then added
     * explicitly.
     */
    private fun addResultRow(isHome: Boolean, bet: BetResult?, index: Int, isOverUnder: Boolean) {
        val container = (if (isHome) binding?.llHomeResult else binding?.llAwayResult) ?: return
        val inflater = LayoutInflater.from(container.context)
        val rowView = DataBindingUtil.inflate<FourViewBaseBinding>(
            inflater,
            R.layout.item_event_euro_match_pc_result,
            container,
            false,
        )
        // At index 0 the win icon is hidden, so the half icon that a null bet selects below is
        // never visible on the header.
        rowView.ivImg.showIf(index == 0 && !isOverUnder)
        rowView.tvYou.showIf(index == 0)
        rowView.ivImgWin.showIf(index != 0)
        if (isHome) {
            rowView.ivImg.loadImageWithPlaceholder(
                matchDetails.hIcon,
                R.drawable.v9_ic_time_league_placeholder,
            )
        } else {
            rowView.ivImg.loadImageWithPlaceholder(
                matchDetails.aIcon,
                R.drawable.v9_ic_time_league_placeholder,
            )
        }
        rowView.tvYou.setTextColor(
            ContextCompat.getColor(rowView.tvYou.context, if (isHome) R.color.red_FF8274 else R.color.blue_597BFF)
        )
        rowView.firstTextView.setTextColor(
            ContextCompat.getColor(
                rowView.firstTextView.context,
                when {
                    index == 0 -> {
                        if (isHome) R.color.red_FF8274 else R.color.blue_597BFF
                    }
                    else -> {
                        R.color.white
                    }
                }
            )
        )
        rowView.firstTextView.text =
            if (index == 0) (
                if (isOverUnder) {
                    rowView.root.context.getString(R.string.euro_total_goals)
                } else {
                    rowView.root.context.getString(R.string.euro_total_result)
                }
            ) else bet?.result
        // The full icon is used only when bet.you equals the WIN type string, and any other value,
        // including null, gets the half icon.
        rowView.ivImgWin.setImageResource(
            when {
                bet?.you == EuroWinType.WIN.type -> {
                    R.drawable.euro_ic_win_full
                }
                else -> {
                    R.drawable.euro_ic_win_half
                }
            }
        )
        if (isHome) {
            container.addView(rowView.root)
        } else {
            container.addView(rowView.root)
        }
    }

    /**
     * The binding is stored first because every helper reads the field. The views every tab may
     * change are hidden, and the result columns are emptied, so a recycled row neither keeps the
     * previous tab's views nor stacks result rows on each rebind.
     */
    override fun bind(viewBinding: EuroMatchDetailsBinding, position: Int) {
        this.binding = viewBinding
        viewBinding.clHomeTeamInfo.hide()
        viewBinding.clAwayTeamInfo.hide()
        viewBinding.ivImgHomeAh.hide()
        viewBinding.ivImgAwayAh.hide()
        viewBinding.ivImgHomeOU.hide()
        viewBinding.ivImgAwayOU.hide()
        viewBinding.llHomeResult.removeAllViews()
        viewBinding.llAwayResult.removeAllViews()

        // Tab order: 0 = Asian handicap, 1 = over/under, 2 = 1X2
        when (peopleChoiceTabType.ordinal) {
            0 -> {
                viewBinding.vDashedLine.showIf(showBottom)
                viewBinding.clBottom.showIf(showBottom)
                viewBinding.ivImgHomeAh.loadImageWithPlaceholder(
                    matchDetails.hIcon,
                    R.drawable.v9_ic_time_league_placeholder,
                )
                viewBinding.ivImgAwayAh.loadImageWithPlaceholder(
                    matchDetails.aIcon,
                    R.drawable.v9_ic_time_league_placeholder,
                )
                viewBinding.clHomeTeamInfo.show()
                viewBinding.ivImgHomeAh.show()
                viewBinding.ivImgAwayAh.show()
                viewBinding.tvHomeOver.hide()
                viewBinding.tvAwayUnder.hide()
                // A null handicap percentage counts as 0 for the colour choice. Null odds strings
                // become empty, which bindPattern resolves to 0.0 on both sides and so to the
                // straight pattern.
                asianHandicap?.let {
                    viewBinding.apply {
                        tvLikeHome.text = "${it.h_hd_pc}%"
                        tvLikeAway.text = "${it.a_hd_pc}%"
                        tvHomeOddsAh.text = it.h_hd
                        tvAwayOddsAh.text = it.a_hd
                        setLikeIcons(it.h_hd_pc ?: 0, null, it.a_hd_pc ?: 0)
                        bindPattern(it.h_hd ?: "", it.a_hd ?: "", false, includeHomeTeamInfo)

                        // The header row is added before the bets, and bets are numbered from
                        // index + 1 so that only the header gets index 0. mapIndexed runs here
                        // only for its side effect, and its list is discarded. A null result list
                        // adds no header either.
                        it.h_ah_result?.let {
                            addResultRow(true, null, 0, false)
                            it.mapIndexed { index, bet -> addResultRow(true, bet, index + 1, false) }
                        }
                        it.a_ah_result?.let {
                            addResultRow(false, null, 0, false)
                            it.mapIndexed { index, bet -> addResultRow(false, bet, index + 1, false) }
                        }
                    }
                }
            }
            1 -> {
                viewBinding.vDashedLine.showIf(showBottom)
                viewBinding.clBottom.showIf(showBottom)
                viewBinding.ivImgHomeOU.loadImageWithPlaceholder(
                    matchDetails.hIcon,
                    R.drawable.v9_ic_time_league_placeholder,
                )
                viewBinding.ivImgAwayOU.loadImageWithPlaceholder(
                    matchDetails.aIcon,
                    R.drawable.v9_ic_time_league_placeholder,
                )
                // The straight pattern is preset so the row has a background even when overUnder
                // is null. bindPattern replaces it when data is present.
                viewBinding.includeHomeTeamInfo.image.setImageResource(R.drawable.euro_bg_pattern_straight)
                viewBinding.clHomeTeamInfo.show()
                viewBinding.ivImgHomeOU.show()
                viewBinding.ivImgAwayOU.show()
                viewBinding.tvHomeOver.show()
                viewBinding.tvAwayUnder.show()
                overUnder?.let {
                    viewBinding.apply {
                        tvLikeHome.text = "${it.h_ou_pc}%"
                        tvLikeAway.text = "${it.a_ou_pc}%"
                        tvHomeOddsAh.text = it.h_ou
                        tvAwayOddsAh.text = it.a_ou
                        setLikeIcons(it.h_ou_pc ?: 0, null, it.a_ou_pc ?: 0)
                        // Passing true selects the over/under geometry for equal odds and hides
                        // the team icon in the header rows.
                        bindPattern(it.h_ou ?: "", it.a_ou ?: "", true, includeHomeTeamInfo)
                        it.h_ou_result?.let {
                            addResultRow(true, null, 0, true)
                            it.mapIndexed { index, bet -> addResultRow(true, bet, index + 1, true) }
                        }
                        it.a_ou_result?.let {
                            addResultRow(false, null, 0, true)
                            it.mapIndexed { index, bet -> addResultRow(false, bet, index + 1, true) }
                        }
                    }
                }
            }
            // The 1X2 tab uses the away team block and its own icon views, with no pattern or
            // result rows. clHomeTeamInfo stays hidden from the reset in bind.
            2 -> {
                viewBinding.vDashedLine.hide()
                viewBinding.clBottom.hide()
                viewBinding.clAwayTeamInfo.show()
                viewBinding.includeAwayTeamInfo.image.setImageResource(R.drawable.euro_bg_pattern_straight)
                viewBinding.ivImgHomeOne.loadImageWithPlaceholder(
                    matchDetails.hIcon,
                    R.drawable.v9_ic_time_league_placeholder,
                )
                viewBinding.ivImgAwayTwo.loadImageWithPlaceholder(
                    matchDetails.aIcon,
                    R.drawable.v9_ic_time_league_placeholder,
                )
                oneXTwo?.let {
                    viewBinding.apply {
                        tvLikeHome.text = "${it.x_h_pc}%"
                        tvLikeAway.text = "${it.x_a_pc}%"
                        tvLikeDraw.text = "${it.x_d_pc}%"
                        // The draw share stays nullable here, so a missing draw value falls back
                        // to the two-way home-versus-away comparison.
                        setLikeIcons(it.x_h_pc ?: 0, it.x_d_pc, it.x_a_pc ?: 0)
                    }
                }
            }
        }
    }

    /**
     * The stored binding is dropped before the superclass unbinds. Helper calls made afterwards
     * then do nothing, and the item stops holding a view that may be reused for another row.
     */
    override fun unbind(viewHolder: GroupieViewHolder<EuroMatchDetailsBinding>) {
        binding = null
        super.unbind(viewHolder)
    }
}
