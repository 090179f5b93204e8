/*
 * Coroutine body that sends an OTP and publishes the outcome through the view model's
 * sendOtpResult LiveData, marking it loading first.
 */
package app.auth.verification

import app.common.livedata.setLoading

import com.v9.app.domain.entity.OTPJourney
import kotlinx.coroutines.CoroutineScope

class SendOtpCoroutine(private val viewModel: OtpViewModel,
                       private val journey: OTPJourney,
                       private val attempt: Int,
                       private val phone: String,
                       private val email: String?,
                       private val reference: String?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendOtpResult.setLoading()

        // The suspending call's result replaces the loading state; if it throws, the value is
        // never assigned and loading stays in place.
        viewModel.sendOtpResult.value = viewModel.sendOtpUseCase.sendOtp(
            journey = journey, channel = attempt,
            phoneNumber = phone, countryCode = email,
            reference = reference
        )
    }
}
