/*
 * Dispatches detail-screen results by actionId. Id 1 reads a claim response and locks the claim
 * button after a success. Any other id passes an ApiResult to the fragment's handleApiResult. Id 0
 * sends success to PromotionDetailResponseHandler. Other ids show a dialog and wrap success in a
 * new id 1 handler, so a successful claim result ends up in the branch below.
 */
package app.promotion.detail

import app.databinding2.PromoDetailsBaseBinding
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.promotion.ClaimPromotionResponse
import com.v9.app.domain.type.IsEligibleReasonType
import com.v9.app.ui.promotion.PromotionDetailFragment
import com.selvenia.v9.R
import kotlin.jvm.internal.Lambda

// Result callbacks for loading and claiming a promotion; actionId selects which one this instance runs.
class PromotionClaimHandler(
    private val fragment: PromotionDetailFragment,
    private val binding: PromoDetailsBaseBinding,
    private val actionId: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (actionId) {
            1 -> {
                // p1 must be a ClaimPromotionResponse or null; any other type throws
                // ClassCastException.
                val isResult = (p1 as ClaimPromotionResponse?)?.result
                val success = isResult == true
                // Example: a null or false result, or a dialog that has already been shown, leaves
                // the button unchanged.
                if (success && !fragment.hasShownDialog) {
                    // Because selectedPosition later becomes the claim dialog's reasonType, the
                    // next dialog opens in its claimed, locked state.
                    fragment.selectedPosition = IsEligibleReasonType.ALREADY_CLAIMED.type
                    binding.btnClaim.apply {
                        isEnabled = false
                        text = context.getString(R.string.promotion_text_claimed)
                    }
                }
            }

            else -> handleClaimResult(p1 as ApiResult<Any?>)
        }
    }

    private fun handleClaimResult(apiResult: ApiResult<Any?>) {
        when (actionId) {
            0 -> fragment.handleApiResult(
                result = apiResult,
                onFailure = PromotionResponseErrorFunction(0, fragment),
                onSuccess = PromotionDetailResponseHandler(binding, fragment)
            )

            else -> fragment.handleApiResult(
                result = apiResult,
                isShowDialog = true,
                onFailure = PromotionResponseErrorFunction(1, fragment),
                onSuccess = PromotionClaimHandler(fragment, binding, 1)
            )
        }
    }
}
