/*
 * Binds one live match card into a Groupie list and passes watch taps to the caller. When lists
 * are compared, items with the same matchId count as the same row, and the row is redrawn when any
 * field of the response differs. bind switches the layout between two forms based on whether
 * stream URLs exist. It also switches between a narrow close button and a wider play button based
 * on isWatchingLive.
 */
package app.home.item

import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import android.view.ViewGroup
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse
import com.selvenia.v9.R
import app.databinding2.LiveMatchCardBinding
import app.util.dpToPx
import app.util.hide
import app.util.showIf
import image.loadImageWithPlaceholder
import org.koin.core.component.KoinComponent
import app.ui.support.setOnSingleClickListener
import app.util.show

class LiveMatchItem(
    val liveMatch: SportLiveMatchResponse?,
    val onWatchClick: (SportLiveMatchResponse?) -> Unit
) : BindableItem<LiveMatchCardBinding>(), KoinComponent {

    /**
     * Identity compares only matchId, so a match whose score or watching state changes stays the
     * same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is LiveMatchItem) {
            // Two items whose liveMatch is null both yield null here and so count as the same
            // item.
            other.liveMatch?.matchId == this.liveMatch?.matchId
        } else equals(other)
    }

    /**
     * Content compares the whole response by equality, so any field change rebinds the item.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is LiveMatchItem) {
            other.liveMatch == liveMatch
        } else super.hasSameContentAs(other)
    }

    override fun getLayout(): Int {
        return R.layout.item_live_stream
    }

    override fun bind(viewBinding: LiveMatchCardBinding, position: Int) {
        // A null liveMatch leaves every view in the binding untouched.
        liveMatch?.let { data ->
            val isLiveBet = data.streamUrlList?.isNotEmpty() == true
            /* Stream Watch Button Show/Hide */
            viewBinding.ivPlay.showIf(isLiveBet)
            viewBinding.clScore.showIf(isLiveBet)
            viewBinding.cvWatchMatch.showIf(isLiveBet)
            viewBinding.tvMatchTimeLive.text = data.leagueTime
            // With a stream the time label gets a 5 dp start margin; without one it gets none,
            // because the play icon beside it is hidden.
            val lp = viewBinding.tvMatchTimeLive.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(if (isLiveBet) 5.dpToPx() else 0, 0, 0, 0)
            val scoreLp = viewBinding.clScore.layoutParams as ViewGroup.MarginLayoutParams
            // The score block always keeps a 14 dp top margin and gets a 20 dp right margin only
            // when a stream exists.
            scoreLp.setMargins(0, 14.dpToPx(), if (isLiveBet) 20.dpToPx() else 0, 0)
            val teamHomeLp = viewBinding.llTeamHome.layoutParams as ViewGroup.MarginLayoutParams
            // The non-stream value of -10 is not passed through dpToPx, so it is raw pixels,
            // unlike the other margins here.
            teamHomeLp.setMargins(if (isLiveBet) 20.dpToPx() else -10, 14.dpToPx(), 0, 0)
            // While watching, the "watch" label is hidden, so the button narrows to 30 dp to hold
            // just the 16 dp close icon. Otherwise it is 70 dp with an 11 dp play icon.
            viewBinding.cvWatchMatch.layoutParams.width =
                if (data.isWatchingLive) 30.dpToPx() else 70.dpToPx()
            (viewBinding.ivWatchPlay.layoutParams as ViewGroup.LayoutParams).apply {
                width = if (data.isWatchingLive) 16.dpToPx() else 11.dpToPx()
                height = if (data.isWatchingLive) 16.dpToPx() else 11.dpToPx()
            }
            viewBinding.liveMatchBorder.showIf(data.isWatchingLive)
            viewBinding.tvWatch.showIf(!data.isWatchingLive)

            // Selected state follows isWatchingLive, together with the close or play icon set just
            // below.
            viewBinding.cvWatchMatch.isSelected = data.isWatchingLive
            viewBinding.ivWatchPlay.setImageResource(
                if (data.isWatchingLive) R.drawable.ic_close
                else R.drawable.ic_play
            )
            viewBinding.tvMatchTitle.text = data.leagueName
            viewBinding.ivTeamHomeImg.loadImageWithPlaceholder(
                data.teamHomeImage,
                R.drawable.v9_ic_time_league_placeholder
            )
            viewBinding.tvTeamHomeName.text = data.teamHomeName
            viewBinding.tvTeamAwayName.text = data.teamAwayName
            viewBinding.tvTeamHomeScore.text = data.teamHomeScore.toString()
            viewBinding.tvTeamAwayScore.text = data.teamAwayScore.toString()

            // Red card and corner badges each show only for a non-null count above zero. Every
            // branch sets visibility both ways, so a reused view does not keep the previous row's
            // badge.
            val homeRed = data.teamHomeRedCard
            val tvRedCardHome = viewBinding.tvTeamHomeRedCard
            if (homeRed != null && homeRed > 0) {
                tvRedCardHome.text = homeRed.toString()
                tvRedCardHome.show()
            } else {
                tvRedCardHome.hide()
            }

            val awayRed = data.teamAwayRedCard
            val tvRedCardAway = viewBinding.tvTeamAwayRedCard
            if (awayRed != null && awayRed > 0) {
                tvRedCardAway.text = awayRed.toString()
                tvRedCardAway.show()
            } else {
                tvRedCardAway.hide()
            }

            val homeCorner = data.teamHomeCorner
            val tvCornerHome = viewBinding.tvTeamHomeCorner
            if (homeCorner != null && homeCorner > 0) {
                tvCornerHome.text = homeCorner.toString()
                tvCornerHome.show()
            } else {
                tvCornerHome.hide()
            }

            val awayCorner = data.teamAwayCorner
            val tvCornerAway = viewBinding.tvTeamAwayCorner
            if (awayCorner != null && awayCorner > 0) {
                tvCornerAway.text = awayCorner.toString()
                tvCornerAway.show()
            } else {
                tvCornerAway.hide()
            }
            viewBinding.ivTeamAwayImg.loadImageWithPlaceholder(
                data.teamAwayImage,
                R.drawable.v9_ic_time_league_placeholder
            )
            // The listener is installed again on each bind and hands back this item's liveMatch,
            // not a value read from the views.
            viewBinding.cvWatchMatch.setOnSingleClickListener {
                onWatchClick.invoke(liveMatch)
            }

        }

    }
}
