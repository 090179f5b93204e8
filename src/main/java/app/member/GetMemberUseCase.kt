/*
 * Fetches the member profile, stores it in the repository's shared LiveData and ties crash reports
 * to the member name. On Success, the balance is refreshed first and then the member is published.
 * An invalid-session failure can trigger a logout. Other screens read the same holder through
 * getMemberState, so every successful fetch here updates them too.
 */
package app.member

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.GetMemberProfileRequest
import com.v9.app.domain.entity.Member
import app.language.LocaleDetector
import app.repository.AuthRepository

class GetMemberUseCase(
    @JvmField val authRepository: AuthRepository,
    private val getLanguageUseCase: LocaleDetector,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val getMemberOtpVerifyStatusUseCase: SsoLoginUseCase,
    private val removeMemberUseCase: LogoutUseCase2,
    private val getMemberBalanceUseCase: RefreshMemberBalanceUseCase,
) {

    /**
     * Returns the repository's holder itself, so observers see each later setMember, including the
     * null set by logout.
     */
    fun getMemberState(): MutableLiveData<Member?> {
        return authRepository.member
    }

    suspend fun getMember(
        memberId: String? = null,
        logoutOnInvalidSession: Boolean = true,
    ): ApiResult<Member?> {
        // With no memberId given, the current SSO token is sent as the profile identifier.
        val request = GetMemberProfileRequest(memberId ?: getSSOTokenUseCase.getSsoToken())
        return when (val result = authRepository.getMember(request)) {
            is ApiResult.Success -> {

                // Runs before setMember: with a non-null member, the balance is written into that
                // object, so the published member already carries it. With null data, the member
                // already in the repository is updated instead.
                getMemberBalanceUseCase.refreshBalance(result.data)
                authRepository.setMember(result.data)

                // A missing member or name sets an empty user id.
                FirebaseCrashlytics.getInstance().setUserId(result.data?.memberName.orEmpty())

                result
            }

            is ApiResult.Failure -> {

                // Only InvalidSession errors log out, and callers can pass false to keep the
                // session, for example while probing.
                if (logoutOnInvalidSession && (result.error is ResponseError.InvalidSession)) {
                    removeMemberUseCase.logout()
                }

                result
            }

            is ApiResult.Loading -> result
        }
    }

}
