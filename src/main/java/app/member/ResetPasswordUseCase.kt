/*
 * Changes the password of the signed-in member by sending the old and new passwords through
 * RequestExecutor. RequestExecutor runs the service call with the repository cast to
 * MemberSessionViewModel. Any success payload is replaced by Unit, so callers only see the success
 * or failure state.
 */
package app.member

import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.ResetPasswordRequest
import app.repository.AuthRepository

class ResetPasswordUseCase(
    private val authRepository: AuthRepository,
) {
    suspend fun resetPassword(
        oldPassword: String, newPassword: String,
    ): ApiResult<Unit> {
        val request = ResetPasswordRequest(
            forceUpdatetoken = oldPassword, newPassword = newPassword,
        )
        // The lambda gets the request from executeForSuccess as it, and it is cast back to its
        // concrete request type for the service.
        val response = RequestExecutor.executeForSuccess(authRepository as MemberSessionViewModel, request) {
            @Suppress("UNCHECKED_CAST") authRepository.authService.resetPassword(it as V9Request<ResetPasswordRequest>)
        }
        // An empty mapper keeps failures as they are and turns any success into Unit.
        return response.mapSuccess { }
    }

}
