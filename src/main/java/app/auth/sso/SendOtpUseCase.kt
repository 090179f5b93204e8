/*
 * Sends an OTP for the given journey and returns the API result unchanged. The action type comes
 * from the journey. The token is the session token, or the SSO token when the session token is
 * empty. RequestExecutor.executeForSuccess runs the call through otpRepository.otpService. Only a
 * Success that carries an OTP code has a side effect, which is saving that code to OtpCodeStore.
 */
package app.auth.sso

import app.banking2.OtpViewModel
import app.member.GetSessionTokenUseCase
import app.member.GetSsoTokenUseCase
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.otp.SendOTPRequest
import com.v9.app.data.services.model.response.OTPResponse
import com.v9.app.domain.entity.OTPJourney

class SendOtpUseCase(
    private val otpRepository: OtpViewModel,
    private val getTempSSOTokenUseCase: GetSessionTokenUseCase,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
) {
    suspend fun sendOtp(
        journey: OTPJourney,
        channel: Int,
        phoneNumber: String,
        countryCode: String?,
        reference: String?,
    ): ApiResult<OTPResponse> {
        val actionType = journey.getActionType()
        // Falls back to the regular SSO token when no temporary token is available
        val tempSsoToken = getTempSSOTokenUseCase.getSessionToken().let { tempToken ->
            if (tempToken.isEmpty()) getSSOTokenUseCase.getSsoToken() else tempToken
        }

        // executeForSuccess is untyped here, so both the request passed to the lambda and the
        // returned result are cast, and a mismatched type fails at runtime.
        @Suppress("UNCHECKED_CAST")
        val result = RequestExecutor.executeForSuccess(
            otpRepository,
            SendOTPRequest(
                actionType,
                channel,
                phoneNumber,
                tempSsoToken,
                countryCode,
                reference
            )
        ) { otpRepository.otpService.sendOtp(it as V9Request<SendOTPRequest>) } as ApiResult<OTPResponse>

        if (result is ApiResult.Success) {
            val sendOTP = result.data
            // When data or otpCode is null, nothing is stored.
            sendOTP?.otpCode?.let { otpCode ->
                OtpCodeStore.storeOtpCode(otpCode)
            }
        }

        // Loading or error results are returned without touching OtpCodeStore.
        return result
    }
}
