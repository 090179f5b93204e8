/*
 * Runs one of several refer-a-friend screen handlers on an untyped argument, with caseId choosing
 * the handler and the cast the argument must match. Case 0 launches a filter toggle in the view
 * model's scope and case 1 shows a terms dialog with the given text. Cases 2 and 4 apply a referee
 * list to the share section. Case 3 and any id above 5 pass an ApiResult to the fragment. Case 5
 * applies a rewards response to the rewards section and the invite item.
 */
package app.referafriend

import androidx.lifecycle.viewModelScope
import app.bankaccount.form.ReferralItem
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse
import com.v9.app.domain.entity.MyReferee
import com.v9.app.domain.type.FilterReferAFriendStatusType
import app.product.item.ListEndItem
import app.terms.TermsAndConditionsDialog
import com.v9.app.ui.referafriend.ReferAFriendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.profile2.ReferAFriendPreLoginItem

class ReferAFriendCallback(
    private val fragment: ReferAFriendFragment,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (caseId) {
            0 -> {
                // A wrong argument type throws ClassCastException here, as every other branch's
                // cast does.
                val type = it as FilterReferAFriendStatusType
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = ToggleFilterSuspendLambda(viewModel, type, null) as suspend CoroutineScope.() -> Unit)
            }
            1 -> TermsAndConditionsDialog().apply { body = it as String }.show(
                fragment.childFragmentManager,
                null
            )
            2 -> updateReferees(it as List<MyReferee>)
            3 -> handleResult(it as ApiResult<*>)
            4 -> updateReferees(it as List<MyReferee>)
            // A null response is skipped. Otherwise the same object is set on the rewards section
            // and, when present, on the invite item.
            5 -> (it as ReferAFriendRewardsResponse?)?.apply {
                fragment.getRewardsSection().rewardsResponse = this
                fragment.getRewardsSection().notifyChanged()
                (fragment.inviteSection.value as ReferAFriendPreLoginItem?)?.rewardsResponse = this
                (fragment.inviteSection.value as ReferAFriendPreLoginItem?)?.notifyChanged()
            }
            else -> handleResult(it as ApiResult<*>)
        }
    }

    /**
     * Case 3 passes the result on with no success handler. The else branch, reached only for ids
     * above 5, adds a case-5 callback, so a successful rewards response updates the sections.
     */
    private fun handleResult(it: ApiResult<*>) = when (caseId) {
        3 -> fragment.handleApiResult(it)
        else -> fragment.handleApiResult(it, onSuccess = ReferAFriendCallback(fragment, 5))
    }

    private fun updateReferees(it: List<MyReferee>) = when (caseId) {
        2 -> {
            fragment.getShareSection().statuses = it
            fragment.getShareSection().notifyChanged()
        }
        else -> {
            // Counts referees per eligible claim status and drops those without one. For example,
            // statuses [A, A, B, null] give {A=2, B=1}.
            fragment.getShareSection().titleResByStatus = it.mapNotNull { it.eligibleClaimStatusEnum() }
                .groupBy { it }.mapValues { it.value.size }
            fragment.getShareSection().notifyChanged()
            // An empty list shows a single end-of-list item instead of referral rows.
            fragment.footerItem.update(
                if (it.isEmpty()) listOf(ListEndItem(3)) else
                    it.mapTo(arrayListOf()) { ReferralItem(it) }
            )
        }
    }
}
