/*
 * Click handler that starts the forgot-password one-time-passcode flow: it builds a journey for a
 * mobile-based reset and navigates the login fragment to the OTP method screen, passing that
 * journey as an argument.
 */
package login

import android.view.View
import com.v9.app.domain.entity.OTPJourney
import com.v9.app.domain.entity.OTPJourneyValue
import com.v9.app.domain.type.OTPJourneyType
import com.v9.app.ui.login.LoginFragment
import com.selvenia.v9.R
import app.auth.verification.ArgsBuilder

class ForgotPasswordClickHandler(
    private val loginFragment: LoginFragment

) : (View) -> Unit {

    override fun invoke(view: View) {
        val otpJourney = OTPJourney(
            OTPJourneyType.ForgotPassword,
            OTPJourneyValue.Mobile()
        )
        loginFragment.navigateTo(
            R.id.otpMethodInputFragment,
            ArgsBuilder(hashMapOf<String, Any>("journey" to otpJourney)).toBundle()
        )
    }
}
