/*
 * Sends an OTP verification request for the journey's action type. It marks verifyOtpResult as
 * loading first so observers see the pending state, then stores the use case's result there.
 */
package app.auth.verification

import app.common.livedata.setLoading
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.response.VerifyOTPResponse
import com.v9.app.domain.entity.OTPJourney
import com.v9.app.domain.type.OTPType

class SubmitOtpVerification(
    private val viewModel: OtpViewModel,
    private val journey: OTPJourney,
    private val phoneNumber: String,
    private val requestType: Int,
    private val countryCode: String,
    private val email: String?,
    private val mobile: String?,
    private val userId: String,
    private val methodType: OTPType
) {
    suspend operator fun invoke() {
        viewModel.verifyOtpResult.setLoading()
        val result = viewModel.verifyOtpUseCase.verifyOtp(
            journey.getActionType(),
            requestType,
            countryCode,
            phoneNumber,
            email,
            mobile,
        ) as ApiResult<VerifyOTPResponse>
        // The success callback is invoked before the result is assigned, so observers of
        // verifyOtpResult receive it only after that callback returns.
        result.whenSuccess(OtpVerifyCallback(journey, viewModel, userId, methodType, countryCode))
        viewModel.verifyOtpResult.value = result
    }
}
