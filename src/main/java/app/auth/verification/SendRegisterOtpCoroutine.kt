/*
 * Coroutine body that requests a registration OTP and publishes the outcome through the view
 * model's registerOtpResult LiveData.
 */
package app.auth.verification

import app.auth.sso.invoke
import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class SendRegisterOtpCoroutine(private val viewModel: OtpViewModel,
                               private val countryCode: String,
                               private val otpMethod: String,
                               private val otpMethodValue: String,
                               private val memberCode: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.registerOtpResult.setLoading()
        // The use case is called as a function with the four strings in constructor order; a throw
        // leaves loading in place.
        viewModel.registerOtpResult.value = viewModel.sendRegisterOtpUseCase(countryCode, otpMethod, otpMethodValue, memberCode)
    }
}
