/*
 * Acts as a one-argument callback whose caseId picks the job. Case 0 applies loaded match details
 * to EuroDetailsFragment, case 1 reacts to an ApiResult, and any other id takes a tab Pair and
 * switches the visible panel.
 */
package app.euro.details

import app.databinding2.SportBookLobbyListener

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.euro.matchdetails.MatchDetailsResponse
import com.v9.app.domain.type.EuroTabType
import com.v9.app.ui.euro.details.EuroDetailsFragment

import kotlin.jvm.internal.Lambda

import app.util.showIf
import app.util.hide
import app.util.show

class EuroDetailsBindingLambda(
  private val fragment: EuroDetailsFragment,
  private val binding: SportBookLobbyListener,
  val caseId: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
  /**
   * Builds the case-0 callback; the binding comes before the fragment in this order.
   */
  constructor(binding: SportBookLobbyListener, fragment: EuroDetailsFragment) : this(fragment, binding, 0)

  override fun invoke(p1: Any?): Any? {
    val unit = Unit
    when (caseId) {
      0 -> {
        val data: MatchDetailsResponse? = p1 as MatchDetailsResponse?
        data?.apply {
          if (pplChoice != null) {
            fragment.peopleChoice = pplChoice
          }
          if (statistics != null) {
            fragment.statistics = statistics
          }
          fragment.updateContent()
        }

        // Runs even when the response is null, so the shimmer and the pull-to-refresh end on every
        // case-0 call.
        binding.run {
          shimmerEuroDetailsLayout.hide()
          srEuro.finishRefresh()
        }
      }
      1 -> {
        val result = p1 as ApiResult<*>
        // srEuro is passed only while isReady is set. The first non-Loading result clears isReady,
        // so later results get null.
        fragment.handleApiResult(
          result,
          if (fragment.isReady) binding.srEuro else null,
          showError = false,
        )
        if (result !is ApiResult.Loading<*>) {
          fragment.isReady = false
        }

        if (result is ApiResult.Failure<*>) {
          // On failure, the no-data view appears only while peopleChoice is still null.
          if (fragment.peopleChoice == null) {
            binding.shimmerEuroDetailsLayout.hide()
            binding.noDataLayout.show()
          } else {
            binding.noDataLayout.hide()
          }
        }
      }
      else -> {
        val tabId = (p1 as Pair<*, *>).first as Number
        fragment.selectedTab = tabId.toInt()
        binding.fv2.showIf(tabId.toInt() == EuroTabType.PEOPLE_CHOICE.id)
        binding.fv3.showIf(tabId.toInt() == EuroTabType.STATISTIC.id)
        fragment.updateContent()
      }
    }
    return unit
  }
}
