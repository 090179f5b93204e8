/*
 * Coroutine body that validates a mobile number using the country code in the view model's current
 * state.
 */
package app.auth.verification

import kotlinx.coroutines.CoroutineScope

class CheckExistingMobileCoroutine(private val viewModel: EditPhoneOtpViewModel, private val mobileNumber: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // "null" when no mobile country is selected
        val code = (viewModel.stateLive.value)?.countryCode.toString()
        // Only the codes "84" and "66" set validateMobile; any other code, including "null",
        // passes false.
        viewModel.mobileNumberValidateUseCase.validateMobileNumber(
            onBehalf = mobileNumber, countryCode = code,
            coroutineScope = scope, validateMobile = code == "84" || code  == "66")
    }
}
