package app.member

import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import app.velderio.ui.DispatchFunction
import app.repository.AuthRepository
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.UpdateMemberPasswordRequest
import data.prefs.AppLockPreferences
import javax.inject.Inject
import app.common.base.UseCase
import data.prefs.putValue

/**
 * Changes the member password, then stores the new one and ends the session.
 */
class UpdateMemberPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val removeMemberUseCase: JalveDorManager,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val authenticationUseCase: AppLockPreferences
) : UseCase() {

    /**
     * The SSO token is read when the request is built, before the call is made.
     */
    suspend fun updateMemberPassword(old: String, new: String) =
        RequestExecutor.executeForSuccess(
            authRepository as MemberSessionViewModel,
            UpdateMemberPasswordRequest(old, new, getSSOTokenUseCase.getSsoToken()),
            DispatchFunction.UpdateMemberPassword(authRepository.authService)
        ).whenSuccess {
            // store the encrypted new password before logging out
            authenticationUseCase.storage.putValue(authenticationUseCase.passwordKey, kotlinx.coroutines.c0_2.t(new))
            // Logout runs only after the new password is stored, so the stored value already
            // matches when the session ends.
            removeMemberUseCase.logout()
        }
}
