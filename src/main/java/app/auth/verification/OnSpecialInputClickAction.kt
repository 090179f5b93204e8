package app.auth.verification

import android.view.View
import com.v9.app.domain.entity.OTPJourneyValue
import com.v9.app.domain.entity.STEP
import com.v9.app.ui.otp.OtpMethodSpecialInputFragment
import com.selvenia.v9.R

/**
 * Clears the mobile journey value and opens the OTP method input at step two.
 */
class OnSpecialInputClickAction(private val fragment: OtpMethodSpecialInputFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // Only mobile journeys are handled; any other journey value makes the click do nothing.
        val journeyValue = fragment.args.journey.value as? OTPJourneyValue.Mobile
            ?: return
        // The mobile number is blanked on a copy, leaving the fragment's own arguments unchanged.
        val journey = journeyValue.copy(mobileNumber = "")
        val journeyValueAny = fragment.args.journey.copy(value = journey)
        // Keys "journey" and "step" must match the argument names the target destination reads.
        val map = hashMapOf<String, Any>("journey" to journeyValueAny, "step" to STEP.STEP_TWO)
        val args = ArgsBuilder(map).toBundle()
        fragment.navigateTo(destinationId = R.id.otpMethodInputFragment, args = args)
    }
}
