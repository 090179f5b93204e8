package app.member

import com.v9.app.data.services.model.base.mapSuccess
import com.v9.app.data.services.model.request.ResetPasswordRequest
import app.repository.AuthRepository

class ResetPasswordUseCase(
    private val authRepository: AuthRepository,
) {
    suspend fun resetPassword(
        oldPassword: String, newPassword: String,
    ): ApiResponse<Unit> {
        val request = ResetPasswordRequest(
            oldPassword = oldPassword, newPassword = newPassword,
        )
        // Success data is discarded; only the success or failure outcome is returned.
        val response = authRepository.updateMemberPassword(request)
        return response.mapSuccess { }
    }

}
