/*
 * Coroutine body that updates contact details with the OTP type, phone, email and code, posting
 * the outcome to the view model's updateContactResult.
 */
package app.auth.verification

import app.common.livedata.setLoading

import com.v9.app.domain.type.OTPType
import kotlinx.coroutines.CoroutineScope

class SendOtpTypeCoroutine(private val viewModel: OtpViewModel,
                           private val memberId: String,
                           private val otpType: OTPType,
                           private val phone: String,
                           private val email: String,
                           private val code: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateContactResult.setLoading()
        // Arguments go positionally in the order type, phone, email, code; loading stays set if
        // the call throws.
        viewModel.updateContactResult.value = viewModel.updateContactUseCase.updateContact(
            otpType, phone, email, code)
    }
}
