/*
 * Serves as a click listener or result callback for OtpMethodInputFragment, with the index
 * choosing the action. A click at index 0 runs the pending action and at index 1 opens OTP
 * verification without a token. Index 3 or higher passes an ApiResult to handleApiResult, with
 * index 2 as the success callback.
 */
package app.auth.verification

import android.view.View
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.ValidateMemberPhoneResponse
import com.v9.app.ui.otp.OtpMethodInputFragment

class OtpMethodInputLambda(
    private val fragment: OtpMethodInputFragment,
    private val index: Int
) : (Any?) -> Unit {
    fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.pendingAction?.invoke()
            }
            else -> {
                fragment.navigateToVerifyOtp(null)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (index) {
            0 -> onClick(value as View)
            1 -> onClick(value as View)
            2 -> {
                // A null response or a missing validation token leaves the screen where it is.
                val result = value as ValidateMemberPhoneResponse?
                result?.validationToken?.let { token ->
                    fragment.navigateToVerifyOtp(token)
                }
            }
            else -> fragment.handleApiResult(value as ApiResult<*>, onSuccess = OtpMethodInputLambda(fragment, 2))
        }
    }
}
