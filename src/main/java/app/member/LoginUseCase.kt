/*
 * Logs a member in with email and password and turns the server's answer into a LoginStatusType.
 * The login request carries the device black box. A failure with a password-change or
 * bad-credential code is returned as a Success carrying the matching status, and any other failure
 * passes through as a null response. On success the SSO token is stored, the device is registered
 * and the member is fetched. Then the stored credentials, biometric flags, session values and
 * cached catalog, promotions and messages are reset, and analytics record the login method.
 */
package app.member

import app.banking2.MailViewModel
import app.language.LocaleDetector
import app.popup.PreferencesStore
import app.settings.BiometricPromptPreferenceAlt
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.member.MemberLoginRequest
import com.v9.app.data.services.model.request.member.UpdateLanguageRequest
import com.v9.app.data.services.model.response.member.MemberLoginResponse
import com.v9.app.domain.type.AnalyticEventType
import com.v9.app.domain.type.AnalyticSessionType
import com.v9.app.domain.type.LoginStatusType
import data.prefs.AppLockPreferences
import contracts.ApiHeaders
import app.repository.AuthRepository
import repository.ProductRepository
import device.DeviceBlackBox
import language2.LanguageType
import org.koin.core.annotation.Factory

@Factory
class LoginUseCase(
    private val authRepository: AuthRepository,
    private val sessionUtils: PreferencesStore,
    private val getMemberUseCase: GetMemberUseCase,
    private val authenticationUseCase: AppLockPreferences,
    private val getBlackBoxUseCase: DeviceBlackBox,
    private val productRepository: ProductRepository,
    private val setPromptBiometricUseCase: BiometricPromptPreferenceAlt,
    private val promotionRepository: ApiHeaders,
    private val registerMemberDeviceUseCase: LoginStartupUseCase,
    private val messageRepository: MailViewModel,
    private val getLanguageUseCase: LocaleDetector,
) {
    /**
     * rememberMe gates the language update and, with isFirstLogin, picks the analytics login
     * method; neither changes how the credentials are checked.
     */
    suspend operator fun invoke(email: String, password: String, rememberMe: Boolean = false, isFirstLogin: Boolean = false): ApiResult<LoginStatusType> {
        val request = MemberLoginRequest(
            getBlackBoxUseCase.blackBox2,
            password,
            email,
        )
        val loginResult = authRepository.login(request)


        if (loginResult is ApiResult.Failure) {
            val error = (loginResult.error as? ResponseError.GeneralError)
            when (error?.errorCode) {
                // This status needs forceUpdateToken from the failure's payload; if the payload or
                // token is null, the failure is returned as a null response instead.
                ErrorCode.RequiredChangePassword -> {
                    return ApiResult.Success(
                        LoginStatusType.RenewMemberPassword(
                            (loginResult.data as MemberLoginResponse?)?.forceUpdateToken ?: return loginResult.toNullResponse()
                        )
                    )
                }

                // Both bad-credential codes map to LoginAttemptInvalid, carrying the remaining
                // attempts from the failure payload; without that count the failure passes through
                // as a null response.
                ErrorCode.InvalidLoginAttempt, ErrorCode.InvalidLoginNameOrPassword -> {
                    return ApiResult.Success(
                        LoginStatusType.LoginAttemptInvalid(
                            count = (loginResult.data as MemberLoginResponse?)?.remainingLoginAttempt ?: return loginResult.toNullResponse(),
                            code = (loginResult.error as ResponseError.GeneralError).errorCode,
                        )
                    )
                }
                else -> {}
            }
        }

        // Reached on success or on a failure with any other code; only a Success with data
        // continues past this line.
        val member = (loginResult as? ApiResult.Success)?.data ?: return loginResult.toNullResponse()
        val sso = member.ssoToken

        // Runs only when rememberMe is set, the detected language is English and the SSO token is
        // non-null; the update's result is ignored.
        if (rememberMe && getLanguageUseCase.detectLanguage() == LanguageType.ENGLISH) sso?.let {
            authRepository.updateLanguage(
                UpdateLanguageRequest(
                    getLanguageUseCase.detectLanguage().localeTag,
                    it,
                )
            )
        }

        // stored first: the member's balance (getMember) and the observers of the published member read it
        sessionUtils.setSsoToken(sso)
        registerMemberDeviceUseCase(member.ssoToken)
        // If fetching the member fails, the call returns here, after the token has already been
        // stored and the device registered.
        val memberResponse = (getMemberUseCase.getMember(member.ssoToken) as? ApiResult.Success)?.data ?: return loginResult.toNullResponse()

        // Biometrics are reset only when the stored alias matches none of the encoded login email,
        // member email or member name. For example, logging in by member name to an account first
        // stored under its email keeps biometrics on.
        val alias = email.encodeCredential()
        if (authenticationUseCase.userAccount != alias) {
            if (authenticationUseCase.userAccount != memberResponse.email.encodeCredential()) {
                if(authenticationUseCase.userAccount != memberResponse.memberName.encodeCredential()){
                    //reset bio
                    setPromptBiometricUseCase.setEnabled(true)
                    authenticationUseCase.setEnableBiometric(false)
                    authenticationUseCase.setAutoPromptBiometricScan(false)
                }
            }
        }

        // Stored only after the comparison above, so that check still sees the previous account's
        // alias.
        authenticationUseCase.setUserAccount(alias)
        authenticationUseCase.setUserPassword(password.encodeCredential())

        // The session token is cleared and the SSO token and currency are written before the
        // catalog reload and the promotion and message clearing run.
        with(sessionUtils) {
            setSessionToken("")
            setSsoToken(sso)
            setCurrencyCode(member.currencyCode)

            productRepository.reloadCatalog()
            promotionRepository.setPromotions(null)
            messageRepository.clearAll()
        }


        // The checks run in order, so isFirstLogin wins over rememberMe. For example,
        // SignupUseCase passes rememberMe true and isFirstLogin false, which gives "from_signup".
        val loginMethod = if (isFirstLogin) {
            "biometric"
        } else if (rememberMe) {
            "from_signup"
        } else {
            "manual"
        }
        AnalyticManager.login(memberResponse.memberName, loginMethod)

        AnalyticManager.logEvent(
            AnalyticEventType.Session(
                type = AnalyticSessionType.Login,
                loginMethod = loginMethod
            )
        )

        // Done is returned only after every reset and analytics call has run.
        return ApiResult.Success(LoginStatusType.Done())
    }
}
