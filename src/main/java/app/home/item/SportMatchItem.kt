/*
 * Draws one match row in a list: a league title, two teams whose scores appear only while the
 * match is in running (rbTimeStatus not 0), and four odds cells that open the match through the
 * callback. Rows are matched by matchId and compared on their whole data. When the data changes,
 * getChangePayload compares old and new odds into an EventMarketOddChange. The payload bind stores
 * it in pendingOddChange, and the full bind hands one change type to each cell. A rising or
 * falling cell plays an animation, and a single delayed runnable hides every indicator after
 * delayMillis. clearAnimations cancels that runnable and resets the cells on each bind and on
 * recycle.
 */
package app.home.item

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.GroupieViewHolder
import app.common.base.DataBindingItem
import image.loadImageWithPlaceholder
import app.databinding2.CardItemBinding
import app.databinding2.OrderDetailBinding
import app.popup.ContactLinks
import com.v9.app.data.services.model.response.sports.SportMatchResponse
import com.v9.app.domain.entity.EventMarketOddChange
import com.v9.app.domain.type.OddsChangeType
import com.selvenia.v9.R
import java.util.Locale
import app.util.dpToPx
import app.util.showIf
import org.koin.core.component.KoinComponent

class SportMatchItem(
    val data: SportMatchResponse,
    private val callback: (SportMatchResponse) -> Unit
) : KoinComponent, DataBindingItem<OrderDetailBinding>() {

    /**
     * Set only by the payload bind and cleared at the end of bind, so a later bind without a
     * payload does not replay the same flash.
     */
    private var pendingOddChange: EventMarketOddChange? = null
    /**
     * Holds the one pending hide task, so a new schedule or clearAnimations can cancel it before
     * it runs.
     */
    private var flashRunnable: Runnable? = null

    // 閃爍燈動畫的持續時長
    private val delayMillis: Long = 3000L

    override fun getLayout(): Int = R.layout.item_sport_match

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is SportMatchItem) {
            other.data.matchId == data.matchId
        } else super.isSameAs(other)
    }

    /**
     * Builds the four odds, then the four change types, each from new against old odds, in the
     * constructor's positional order. Returning null for a different item or a different matchId
     * sends no payload, so no flash happens.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is SportMatchItem) return null
        if (newItem.data.matchId != data.matchId) return null

        val eventChanges = EventMarketOddChange(
            newItem.data.matchId,

            newItem.data.teamHomeHandicapOddsAmt,
            newItem.data.teamAwayHandicapOddsAmt,
            newItem.data.teamHomeOUOddsAmt,
            newItem.data.teamAwayOUOddsAmt,

            getOddsChangeType(
                newOdds = newItem.data.teamHomeHandicapOddsAmt,
                oldOdds = data.teamHomeHandicapOddsAmt
            ),
            getOddsChangeType(
                newOdds = newItem.data.teamAwayHandicapOddsAmt,
                oldOdds = data.teamAwayHandicapOddsAmt
            ),
            getOddsChangeType(
                newOdds = newItem.data.teamHomeOUOddsAmt,
                oldOdds = data.teamHomeOUOddsAmt
            ),
            getOddsChangeType(
                newOdds = newItem.data.teamAwayOUOddsAmt,
                oldOdds = data.teamAwayOUOddsAmt
            ),
        )

        return eventChanges
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Any change in data makes the list rebind the row, which is what triggers
        // getChangePayload; items of other types fall back to equals.
        return (other as? SportMatchItem)?.let { it.data == data } ?: equals(other)
    }

    /**
     * Example: new 1.95 against old 1.90 gives UP. If either value is NaN, every comparison is
     * false, so the else branch gives NO_CHANGE.
     */
    private fun getOddsChangeType(
        newOdds: Double,
        oldOdds: Double
    ) = when {
        newOdds == oldOdds -> OddsChangeType.NO_CHANGE
        newOdds > oldOdds -> OddsChangeType.UP
        newOdds < oldOdds -> OddsChangeType.DOWN
        else -> OddsChangeType.NO_CHANGE
    }

    override fun bind(
        viewBinding: OrderDetailBinding,
        position: Int
    ) {
        // Stored first so that clearAnimations and scheduleFlashReset can reach this view.
        binding = viewBinding
        // A reused view may still show a flash or hold a pending hide from the row it showed
        // before.
        clearAnimations()

        val isInRunning = data.rbTimeStatus != 0

        val leagueTime = data.leagueTime
        viewBinding.titleText.apply {
            text = leagueTime
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                if (isInRunning) 5.dpToPx() else 0, 0, 0, 0
            )
        }
        viewBinding.subtitleText.text = data.leagueName

        // 隊伍 1
        viewBinding.apply {
            iconSecond.showIf(isInRunning)
            statusText.text = data.teamHomeName
            countText.apply {
                this.showIf(isInRunning)
                text = data.teamHomeScore.toString()
            }
            iconFirst.loadImageWithPlaceholder(
                data.teamHomeImage, R.drawable.v9_ic_time_league_placeholder
            )
        }

        // 隊伍 2
        viewBinding.apply {
            priceText.text = data.teamAwayName
            dateText.apply {
                this.showIf(isInRunning)
                text = data.teamAwayScore.toString()
            }
            iconThird.loadImageWithPlaceholder(
                data.teamAwayImage, R.drawable.v9_ic_time_league_placeholder
            )
        }

        // The two home cells read the handicap and over/under fields in the same way as the two
        // away cells below. When no payload is pending, changeType is null and the indicator is
        // left as clearAnimations reset it.
        viewBinding.includeSecond.bindOddsCell(
            resp = data,
            diff = data.teamHomeHandicapOddsDiff.orEmpty(),
            amount = data.teamHomeHandicapOddsAmt,
            likePercentage = data.teamHomeHandicapLikePercentage,
            like = data.isTeamHomeHandicapLike,
            changeType = pendingOddChange?.TeamHomeHdUp
        )

        viewBinding.includeFourth.bindOddsCell(
            resp = data,
            diff = data.teamHomeOUOddsDiff.orEmpty(),
            amount = data.teamHomeOUOddsAmt,
            likePercentage = data.teamHomeOULikePercentage,
            like = data.isTeamHomeOULike,
            changeType = pendingOddChange?.TeamHomeOUUp
        )

        viewBinding.includeFirst.bindOddsCell(
            resp = data,
            diff = data.teamAwayHandicapOddsDiff.orEmpty(),
            amount = data.teamAwayHandicapOddsAmt,
            likePercentage = data.teamAwayHandicapLikePercentage,
            like = data.isTeamAwayHandicapLike,
            changeType = pendingOddChange?.TeamAwayHdUp
        )

        viewBinding.includeThird.bindOddsCell(
            resp = data,
            diff = data.teamAwayOUOddsDiff.orEmpty(),
            amount = data.teamAwayOUOddsAmt,
            likePercentage = data.teamAwayOULikePercentage,
            like = data.isTeamAwayOULike,
            changeType = pendingOddChange?.TeamAwayOUUp
        )

        // reset
        pendingOddChange = null
    }

    override fun bind(
        viewBinding: OrderDetailBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. A payload of any other type leaves pendingOddChange
        // unchanged, and the full bind still redraws the whole row.
        if (payloads.isNotEmpty()) {
            clearAnimations()
            (payloads[0] as? EventMarketOddChange)?.let { pendingOddChange = it }
        }

        bind(viewBinding, position)
    }

    // 讓閃爍燈動畫持續 3 秒，並在結束後取消閃燈
    private fun scheduleFlashReset() {
        // Does nothing before the first bind. Each call cancels the previous task, so when several
        // cells change in one bind, all four indicators hide together 3 seconds after the last
        // call.
        val viewBinding = binding ?: return
        flashRunnable?.let { viewBinding.root.removeCallbacks(it) }
        flashRunnable = Runnable {
            // Only visibility is changed here; the animation is paused later by
            // resetOddsIndicator.
            viewBinding.includeSecond.clOddsChange.visibility = View.INVISIBLE
            viewBinding.includeFirst.clOddsChange.visibility = View.INVISIBLE
            viewBinding.includeThird.clOddsChange.visibility = View.INVISIBLE
            viewBinding.includeFourth.clOddsChange.visibility = View.INVISIBLE
        }
        viewBinding.root.postDelayed(flashRunnable, delayMillis)
    }

    private fun resetOddsIndicator(binding: CardItemBinding) {
        with(binding) {
            lottieOddsChange.apply {
                pauseAnimation()
                clOddsChange.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Runs as an extension on one included cell binding but reads this item's callback and state,
     * so every cell opens the same match.
     */
    private fun CardItemBinding.bindOddsCell(
        resp: SportMatchResponse,
        diff: String,
        amount: Double,
        likePercentage: Int,
        like: Boolean,
        changeType: OddsChangeType?
    ) {
        tvOddsDiff.text = diff
        // Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale is; the
        // converted value is shown with two decimals.
        tvOddsAmt.text = String.format(
            Locale.ENGLISH,
            "%.2f",
            ContactLinks.convertOdds(amount)
        )
        // Example: diff "" and amount 0.0 disable the cell and show the lock; any diff text or any
        // non-zero amount enables it.
        val isEnabled = diff != "" || amount != 0.0
        constraintLayout.isEnabled = isEnabled
        clLock.showIf(!isEnabled)
        clScoring.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE

        // 喜愛百分比
        lottieLike.showIf(like)
        tvLikePercentage.apply {
            text = "$likePercentage%"
            setTextColor(ContextCompat.getColor(context, if (like) R.color.green_00F239 else R.color.grey_999999))
        }

        constraintLayout.setOnClickListener { callback(resp) }

        // odds change indicator
        changeType?.let {
            when (it) {
                OddsChangeType.UP -> {
                    clOddsChange.visibility = View.VISIBLE
                    lottieOddsChange.setAnimation(R.raw.new_odds_up)
                    lottieOddsChange.playAnimation()
                    scheduleFlashReset()
                }

                OddsChangeType.DOWN -> {
                    clOddsChange.visibility = View.VISIBLE
                    lottieOddsChange.setAnimation(R.raw.new_odds_down)
                    lottieOddsChange.playAnimation()
                    scheduleFlashReset()
                }

                OddsChangeType.NO_CHANGE -> resetOddsIndicator(this)
            }
        }
    }

    /**
     * Also runs from recycleBinding. Nothing happens before the first bind, because binding is
     * still null.
     */
    fun clearAnimations() {
        val viewBinding = binding ?: return
        viewBinding.root.removeCallbacks(flashRunnable)
        flashRunnable = null
        resetOddsIndicator(viewBinding.includeSecond)
        resetOddsIndicator(viewBinding.includeFirst)
        resetOddsIndicator(viewBinding.includeThird)
        resetOddsIndicator(viewBinding.includeFourth)
    }

    override fun recycleBinding(viewHolder: GroupieViewHolder<OrderDetailBinding>) {
        // Runs before super so that binding still points at this view while it is cleaned up.
        clearAnimations()
        super.recycleBinding(viewHolder)
    }
}
