/*
 * Coroutine body that validates a member's phone number with the server, emitting Loading and then
 * the request's result on the view model's events flow.
 */
package app.auth.verification

import app.banking2.ServiceRequestFunction
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import com.v9.app.data.services.model.request.otp.ValidateMemberPhoneRequest
import kotlinx.coroutines.CoroutineScope

class ValidateMemberPhoneFlow(private val viewModel: EditPhoneOtpViewModel,
                              private val memberId: String,
                              private val phone: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(ApiResult.Loading<Any>())

        // Surrounding whitespace is removed before the number goes into the request.
        val validatePhone = phone.trim()

        val flow = viewModel.events

        // the edit-phone OTP token: Profile/validatememberphone with the member's SSO token
        val useCase = viewModel.getOTPTokenForEditPhoneUseCase
        // executeForSuccess gets the repository, a request built from the member id, trimmed phone
        // and current SSO token, and the service function cast to the generic request type it
        // expects.
        @Suppress("UNCHECKED_CAST")
        val result = RequestExecutor.executeForSuccess(
            useCase.otpRepository,
            ValidateMemberPhoneRequest(memberId, validatePhone, useCase.ssoTokenUseCase.getSsoToken()),
            ServiceRequestFunction(2, useCase.otpRepository.otpService) as suspend (V9Request<Any>) -> V9Response<*>
        )

        flow.emit(result)
    }
}
