/*
 * Turns Euro match-detail events into fragment state and view updates, with caseId choosing what
 * each instance does. Boolean odds toggles and tab selections write a fragment field and call
 * updateContent, and view clicks go to onClick. A EuroMatchesDetails banner redraws the match
 * header, and tab Pairs become FilterData chips through buildTabItem. Case 6 handles an ApiResult
 * and forwards its callback value to a new case-5 instance, which picks a host fragment and calls
 * launchImVelderio. Chip-building cases return FilterData, and every other case returns Unit.
 */
package app.euro.details

import androidx.lifecycle.viewModelScope
import android.view.View

import app.euro.KickoffCountdown
import app.common.base.ConfigurableDialogFragment
import app.euro.EuroPenaltyItem
import app.sbk.util.SbkUtils
import app.ui.input.FilterData

import com.bumptech.glide.Glide
import app.euro.KickoffTiming
import app.util.dismissBottomSheet
import kotlinx.coroutines.launch
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.euro.banner.EuroMatchesDetails
import com.v9.app.domain.type.EuroMatchStatus
import com.v9.app.domain.type.EuroSHistoryStatus
import com.v9.app.domain.type.EuroTabType
import com.v9.app.ui.euro.details.EuroDetailsFragment
import com.selvenia.v9.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Lambda

import app.util.showIf
import app.util.hide
import app.util.show

class EuroDetailsLambda(
  private val fragment: EuroDetailsFragment,
  val caseId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val unit = Unit
    val fragment = fragment
    when (caseId) {
      0 -> {
        // Cases 0 and 1 behave the same: the Boolean sets oddsEnabled and the content is redrawn.
        fragment.oddsEnabled = p1 as Boolean
        fragment.updateContent()
      }
      1 -> {
        fragment.oddsEnabled = p1 as Boolean
        fragment.updateContent()
      }
      2,
      3 -> {
        onClick(p1 as View)
      }
      4 -> {
        val data: EuroMatchesDetails? = p1 as EuroMatchesDetails?
        if (data == null) return unit

        fragment.binding?.apply {
          // Reset the match info views before showing the new state
          fragment.binding?.euroMatch?.apply {
            llHomePenalty.removeAllViews()
            llAwayPenalty.removeAllViews()
            ivWatchPlay.visibility = View.INVISIBLE
            tvTeamHomeCorner.visibility = View.INVISIBLE
            tvTeamAwayCorner.visibility = View.INVISIBLE
            tvTeamHomeRedCard.visibility = View.INVISIBLE
            tvTeamAwayRedCard.visibility = View.INVISIBLE
            // The scoring blocks are the only views the reset shows; the not-started branch hides
            // them again.
            clHomeInfoScoring.show()
            clAwayInfoScoring.show()
            tvGameTime.visibility = View.INVISIBLE
            tvMatchTimeHalf.hide()
            llHomePenalty.visibility = View.INVISIBLE
            llAwayPenalty.visibility = View.INVISIBLE
            tvGameTimePk.visibility = View.INVISIBLE
            llStarting.visibility = View.INVISIBLE
            tvStartingSoon.visibility = View.INVISIBLE
            tvStartingSoonTimer.hide()
            clScoringInfo.visibility = View.INVISIBLE
          }

          euroMatch.apply {
            tvMatchDateTime.text = SbkUtils.formatDateString(data.mTime, false, false, false, 24)
            tvHomeName.text = data.hName
            tvAwayName.text = data.aName
            tvTeamHomeScore.text = data.hGoal
            tvTeamAwayScore.text = data.aGoal

            Glide.with(ivTeamHome).load(data.hIcon)
              .placeholder(R.drawable.v9_ic_time_league_placeholder).into(ivTeamHome)
            Glide.with(ivTeamAway).load(data.aIcon)
              .placeholder(R.drawable.v9_ic_time_league_placeholder).into(ivTeamAway)

            // mStatus picks the branch. Not started shows a kickoff label, and penalty kicks show
            // the shoot-out rows. Any other status shows the game time, the last period score,
            // corners and red cards.
            when {
              data.mStatus == EuroMatchStatus.NOT_STARTED.status -> {
                clHomeInfoScoring.hide()
                clAwayInfoScoring.hide()
                llStarting.show()
                // With no mTime, llStarting is shown but both kickoff labels stay hidden from the
                // reset.
                val hasCountdown = !data.mTime.isNullOrEmpty()
                if (hasCountdown) {
                  // now comes from the device clock in local time. classify gets both times as
                  // strings, and any result other than the three handled leaves the labels hidden.
                  val now =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())
                  val gameType = KickoffTiming.classify(data.mTime!!, now)
                  when (gameType) {
                    EuroMatchStatus.NOT_TODAY -> {
                      tvStartingSoon.show()
                      tvStartingSoon.text = SbkUtils.formatDateString(data.mTime, false, true, false, 24)
                    }
                    EuroMatchStatus.STARTING_SOON -> {
                      tvStartingSoon.show()
                      tvStartingSoon.text = fragment.getString(R.string.stage_starting_soon)
                      tvStartingSoonTimer.show()
                      // If mTime cannot be parsed, the countdown starts from 0L. The runnable is
                      // kept in fragment.refreshRunnable and posted to the root view, so it runs
                      // on the UI thread.
                      val startTime = SbkUtils.parseDate(data.mTime, false, 3)?.time ?: 0L
                      fragment.refreshRunnable =
                        KickoffCountdown(
                          startTime,
                          tvStartingSoonTimer,
                        )
                      root.post(fragment.refreshRunnable)
                    }
                    EuroMatchStatus.IS_TODAY -> {
                      tvStartingSoon.show()
                      tvStartingSoon.text = SbkUtils.formatDateString(data.mTime, false, true, true, 24)
                    }
                    else -> {}
                  }
                }
              }
              data.mStatus == EuroMatchStatus.PENALTY_KICK.status -> {
                // ivWatchPlay is visible only when at least one stream is listed; a null list
                // counts as zero.
                val hasVideo = (data.streamVideoList?.size ?: 0) > 0
                ivWatchPlay.visibility = if (hasVideo) View.VISIBLE else View.INVISIBLE
                llHomePenalty.show()
                llAwayPenalty.show()
                tvGameTimePk.show()
                clScoringInfo.show()

                // Each side shows at most the first five penalty entries; a null list passes an
                // empty ArrayList.
                fragment.addPenaltyEvents(
                  ArrayList(
                    data.pkHome?.take(5)
                      ?.map { EuroPenaltyItem(it.sequence, it.status) } ?: emptyList()
                  ),
                  isHome = true,
                )
                fragment.addPenaltyEvents(
                  ArrayList(
                    data.pkAway?.take(5)
                      ?.map { EuroPenaltyItem(it.sequence, it.status) } ?: emptyList()
                  ),
                  isHome = false,
                )
              }
              else -> {
                val hasVideo = (data.streamVideoList?.size ?: 0) > 0
                ivWatchPlay.visibility = if (hasVideo) View.VISIBLE else View.INVISIBLE
                tvGameTime.show()
                clScoringInfo.show()
                tvMatchTimeHalf.showIf(data.sHistory.isNullOrEmpty().not())
                tvGameTime.text = data.rBTime

                // The label text comes from the last sHistory entry. For example, type FIRST_HALF
                // with goals 1 and 0 gives the euro_1h string followed by " 1-0". An unmatched
                // type gives just " 1-0" with a leading space.
                data.sHistory?.lastOrNull()?.let {
                  val status =
                    when (it.type) {
                      EuroSHistoryStatus.FIRST_HALF.status -> fragment.getString(R.string.euro_1h)
                      EuroSHistoryStatus.FULL_IME.status -> fragment.getString(R.string.euro_ft)
                      EuroSHistoryStatus.EXTRA_IME.status -> fragment.getString(R.string.euro_et)
                      else -> ""
                    }

                  tvMatchTimeHalf.text = "$status ${it.homeGoal}-${it.awayGoal}"
                }

                fragment.binding?.euroMatch?.run {
                  // The flag is true when any of the four counts is positive, and it goes to
                  // showIf as the second argument for all four labels. For example, hCorner 2 with
                  // the rest at 0 gives true, so the away corner label gets showIf(false, true).
                  val hasCornersOrCards =
                    data.hCorner > 0 || data.aCorner > 0 || data.hRedCard > 0 || data.aRedCard > 0

                  tvTeamHomeCorner.showIf(data.hCorner > 0, hasCornersOrCards)
                  tvTeamAwayCorner.showIf(data.aCorner > 0, hasCornersOrCards)
                  tvTeamHomeCorner.text = data.hCorner.toString()
                  tvTeamAwayCorner.text = data.aCorner.toString()

                  tvTeamHomeRedCard.showIf(data.hRedCard > 0, hasCornersOrCards)
                  tvTeamAwayRedCard.showIf(data.aRedCard > 0, hasCornersOrCards)
                  tvTeamHomeRedCard.text = data.hRedCard.toString()
                  tvTeamAwayRedCard.text = data.aRedCard.toString()
                }
              }
            }
          }
        }

        // The last path segment of the mobile link is the match id
        val split =
          data.dlUrlMobile?.split('/')?.lastOrNull()

        // A null link, a missing segment or a last segment that is not an integer gives -1.
        fragment.selectedIndex = split?.toIntOrNull() ?: -1
      }
      5 -> {
        when {
          // Inside a ConfigurableDialogFragment, the bottom sheet is dismissed when mainActivity
          // is non-null, and the launch runs on the home fragment. Otherwise it runs on the result
          // of getParent.
          fragment.parentFragment is ConfigurableDialogFragment -> {
            val activity = fragment.mainActivity()
            if (activity != null) {
              fragment.dismissBottomSheet(activity)
            }
            // The when yields the fragment that launchImVelderio runs on. If it is missing,
            // invoke returns without launching.
            fragment.getHomeFragment() ?: return unit
          }
          else -> {
            fragment.getParent() ?: return unit
          }
        }.launchImVelderio(p1 as Int?)
      }
      6 -> {
        val result = p1 as ApiResult<*>
        // Errors may show a dialog. The value the callback receives goes to a new case-5 instance,
        // which casts it to Int?, so case 6 ends in the same launch path.
        this.fragment.handleApiResult(result, isShowDialog = true) {
          EuroDetailsLambda(this.fragment, 5)(it)
        }
      }
      // Cases 7, 8 and 10 return the chip built for a tab; buildTabItem picks the selection field
      // by the same caseId.
      7 -> return buildTabItem(p1 as Pair<*, *>)
      8 -> return buildTabItem(p1 as Pair<*, *>)
      9 -> onTabSelected(p1 as Pair<*, *>)
      10 -> return buildTabItem(p1 as Pair<*, *>)
      else -> onTabSelected(p1 as Pair<*, *>)
    }
    return unit
  }

  /**
   * The Pair holds the tab id first and the label second. A chip is selected when the id equals
   * selectedTab for case 7, peopleChoiceTab for case 8, or statisticsTab otherwise. Only case 7
   * converts the id to Int and gives the people-choice tab the event_thumb raw resource.
   */
  fun buildTabItem(it: Pair<*, *>): FilterData {
    val defaultText = it.second as String
    return when (caseId) {
      7 -> {
        val tabId = (it.first as Number).toInt()
        FilterData(
          tabId, defaultText, null,
          if (tabId == EuroTabType.PEOPLE_CHOICE.id) R.raw.event_thumb else null,
          tabId == fragment.selectedTab, null, null,
        )
      }
      8 -> {
        FilterData(it.first, defaultText, null, null, (it.first as Number).toInt() == fragment.peopleChoiceTab, null, null)
      }
      else -> {
        FilterData(it.first, defaultText, null, null, (it.first as Number).toInt() == fragment.statisticsTab, null, null)
      }
    }
  }

  /**
   * Case 9 stores the id as peopleChoiceTab. Every other caseId, reached from the else branch of
   * invoke, stores it as statisticsTab, and both then redraw.
   */
  fun onTabSelected(it: Pair<*, *>) {
    val tabId = (it.first as Number).toInt()
    when (caseId) {
      9 -> {
        fragment.peopleChoiceTab = tabId
        fragment.updateContent()
      }
      else -> {
        fragment.statisticsTab = tabId
        fragment.updateContent()
      }
    }
  }

  fun onClick(v: View) {
    when (caseId) {
      2 -> {
        // Both click cases stop here when checkLoginOrNavigate returns false.
        if (!fragment.checkLoginOrNavigate()) return
        val data = fragment.viewModel.bannerFlow.value as EuroMatchesDetails?

        if (data == null) return

        // isPlaying is read after updatePlayIcon, so the branch follows whatever state that call
        // leaves. A missing home fragment ends the click after the icon has already changed.
        fragment.updatePlayIcon(!fragment.isPlaying, null)
        val homeFragment = fragment.getHomeFragment() ?: return

        if (fragment.isPlaying) {
          val matchId = data.mID
          val streamUrl = data.streamVideoList?.firstOrNull()?.streamUrl ?: ""
          homeFragment.lastTabIndex = matchId

          // Any running floating player is stopped before this match's stream starts; with no
          // stream listed, the URL is an empty string. lastTabIndex holds the match id while
          // playing and -1 after stopping.
          homeFragment.floatingPipController?.stopPip()
          homeFragment.floatingPipController?.startPip(matchId, streamUrl, 0, null, true, true)
        } else {
          homeFragment.floatingPipController?.stopPip()

          homeFragment.lastTabIndex = -1
        }
      }
      else -> {
        if (!fragment.checkLoginOrNavigate()) return
        val viewModel = fragment.viewModel
        // selectedIndex is the id that case 4 took from dlUrlMobile, so it is -1 when that link
        // had no numeric last segment.
        val matchId = fragment.selectedIndex
        // The bet button signs in to the IM sportsbook for this match (eventFlow gets the result).
        viewModel.viewModelScope.launch { FetchMatchStatusFlow(viewModel, matchId) }
      }
    }
  }
}
