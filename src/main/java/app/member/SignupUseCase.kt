/*
 * Registers a new member, then either asks for OTP verification or logs the member straight in
 * through LoginUseCase. The request takes its referral code and agent domain from a stored
 * referral when none is given. The captcha site key comes from the CDN config, and each of these
 * falls back to an empty string when absent.
 */
package app.member

import cdn.CdnRepositoryHolder
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNewResponse
import com.v9.app.data.services.model.request.member.RegisterMemberRequest
import com.v9.app.domain.entity.OtpSelectionSource
import com.v9.app.domain.entity.TempMemberInfo
import com.v9.app.domain.type.SignupStatusType
import app.repository.AuthRepository
import device.DeviceBlackBox
import device.ReferralStore
import org.koin.core.annotation.Factory

@Factory
class SignupUseCase(
    private val authRepository: AuthRepository,
    private val loginUseCase: LoginUseCase,
    private val getJiguangReferralUseCase: ReferralStore,
    private val getBlackBoxUseCase: DeviceBlackBox,
    private val getCaptchaSiteKeyUseCase: CdnRepositoryHolder,
    ) {
    suspend operator fun invoke(currencyCode: String, email: String, password: String, name: String, referralCode: String?): ApiResult<SignupStatusType> {
        val referrer = getJiguangReferralUseCase.getReferral()
        // An explicit non-empty referralCode wins. If it is null or empty and a stored referrer
        // has rafCode "X", "X" is sent; with no stored referrer, "" is sent.
        val referred = if (referralCode.isNullOrEmpty()) referrer?.rafCode ?: "" else referralCode
        val agentCode = referrer?.domain ?: ""

        val registerResponse = authRepository.signup(
            RegisterMemberRequest(
                loginName = email,
                password = password,
                currencyCode = currencyCode,
                referralCode = referred,
                domain = agentCode,
                blackbox = getBlackBoxUseCase.blackBox2,
                ct = name,
                sk = getCaptchaSiteKeyUseCase.repository.getCdnConfig()?.captchaSiteKey.orEmpty(),
            )
        )
        // A failed registration returns here with a null status.
        val registerResult = (registerResponse as? ApiResult.Success)?.data ?: return registerResponse.toNewResponse(null)

        // A false result asks for OTP, passing temp member info that holds only the email and
        // password. A true result logs in with rememberMe true, so the login records "from_signup"
        // and may update the language.
        return if (!registerResult.result) registerResponse.toNewResponse(SignupStatusType.OtpVerification(OtpSelectionSource(TempMemberInfo("", "", "", email, password), OtpSelectionSource.SourceType.Signup)))
        else loginUseCase(email, password, true).toNewResponse(SignupStatusType.DoneWithAutoLogin())
    }
}
