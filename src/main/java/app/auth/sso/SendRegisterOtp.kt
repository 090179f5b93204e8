@file:JvmName("SendRegisterOtp")

package app.auth.sso

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.otp.SendRegisterOTPRequest
import com.v9.app.data.services.model.response.RegisterOTPResponse

/**
 * Sends the sign-up OTP for [memberCode] by [otpMethod] to [otpMethodValue], in the device's
 * language (its locale tag, as the other requests send it).
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun LanguageViewModel.invoke(countryCode: String, otpMethod: String, otpMethodValue: String, memberCode: String): ApiResult<RegisterOTPResponse> =
    RequestExecutor.executeForSuccess(
        otpRepository,
        SendRegisterOTPRequest(countryCode, memberCode, otpMethod, otpMethodValue, languageUseCase.detectLanguage().localeTag)
    ) { otpRepository.otpService.sendRegisterOtp(it as V9Request<SendRegisterOTPRequest>) } as ApiResult<RegisterOTPResponse>
