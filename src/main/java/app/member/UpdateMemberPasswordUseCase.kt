/*
 * Changes the member's password on the server along with the current SSO token. Only after the
 * server reports success does it save the encoded new password in app lock preferences and then
 * log the member out.
 */
package app.member

import app.repository.AuthRepository
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.data.services.model.request.member.UpdateMemberPasswordRequest
import data.prefs.AppLockPreferences
import app.common.base.UseCase

class UpdateMemberPasswordUseCase(
    private val authRepository: AuthRepository,
    private val removeMemberUseCase: LogoutUseCase2,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val authenticationUseCase: AppLockPreferences
) : UseCase() {

    /**
     * A failed update skips both the password save and the logout.
     */
    suspend fun updateMemberPassword(old: String, new: String) =
        authRepository.updateMemberPassword(
            UpdateMemberPasswordRequest(old, new, getSSOTokenUseCase.getSsoToken())
        ).whenSuccess {
            // store the encrypted new password before logging out
            authenticationUseCase.setUserPassword(new.encodeCredential())
            removeMemberUseCase.logout()
        }
}
