/*
 * Routes detail-screen events by actionId. Id 0 pops back, 1 opens the web view for a launched
 * game, 2 unwraps a launch ApiResult into id 1, 3 claims with the dialog's text, and any other id
 * starts the claim journey. That journey sends guests to login. For members it either shows the
 * claim dialog, whose submit is wired back to id 3, or calls claimPromotion(null) directly.
 */
package app.promotion.detail

import login.LoginFragmentArgs
import eltatix.EltaTixFragmentArgs
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.LaunchGameProductInfo
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.ui.promotion.PromotionDetailFragment
import com.selvenia.v9.R
import kotlin.jvm.internal.Lambda

// One callback of the promotion detail screen; actionId selects which one this instance runs.
class PromotionDetailHandler(private val fragment: PromotionDetailFragment, private val actionId: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                fragment.popToBackStack()
            }
            1 -> {
                val data = p1 as LaunchGameProductInfo?
                data?.let {
                    // The title falls back from gameName to the string resource, and then to empty
                    // text.
                    val productName = data.gameName ?: (data.gameNameRes?.let { res -> fragment.getString(res) } ?: "")
                    val url = data.launchGameUrl
                    val isShowCurrencyUnitHint = data.isShowCurrenyUnitHint
                    val productId = data.productId

                    val args = EltaTixFragmentArgs(hashMapOf("title" to productName, "url" to url, "isShowCurrenyUnitHint" to isShowCurrencyUnitHint, "productId" to productId))
                    fragment.navigateTo(R.id.webViewFragment, args.toBundle())
                }
            }
            2 -> {
                // On success, the unwrapped value goes to a new id 1 handler, which performs the
                // navigation above.
                fragment.handleApiResult(p1 as ApiResult<Any?>, isShowDialog = true, onSuccess = PromotionDetailHandler(fragment, 1))
            }
            3 -> {
                fragment.claimPromotion(p1 as String?)
            }
            else -> {
                // Every actionId outside 0 to 3 lands here.
                val isLoggedIn = fragment.viewModel.memberLoggedInUseCase.isLoggedIn()

                if (!isLoggedIn) {
                    val args = LoginFragmentArgs(hashMapOf("loginType" to LoginJourneyType.PromotionDetails))
                    fragment.navigateTo(R.id.loginFragment, args.toBundle())
                } else {
                    // Reset before claiming so that PromotionClaimHandler's id 1 branch may lock
                    // the button after the next successful claim.
                    fragment.hasShownDialog = false
                    if (fragment.isFirstLoad) {
                        val dialog = fragment.childFragmentManager
                        val tag = fragment.dialogTag
                        // Skips showing when a fragment with this tag is already in the child
                        // manager.
                        if (dialog.findFragmentByTag(tag) == null) {
                            val claimDialog = PromotionClaimDialog()
                            // selectedPosition holds the eligibility reason type, so the dialog
                            // locks itself unless this equals CLAIMABLE's type.
                            val reasonType = fragment.selectedPosition
                            val listener = PromotionDetailHandler(fragment, 3)
                            claimDialog.run {
                                this.reasonType = reasonType
                                this.submitListener = listener
                            }
                            claimDialog.show(fragment.childFragmentManager, tag)
                        }
                    } else {
                        // When this is not the first load, the claim is sent without the dialog
                        // and without remarks.
                        fragment.claimPromotion(null)
                    }
                }
            }
        }
    }
}
