/*
 * Changes the member's phone number or email, confirmed by an OTP reference and PIN, and then
 * reloads the member profile so stored data shows the new contact. The contact type picks the
 * request and repository call. Both requests carry the current SSO token. The raw update response
 * is returned, not the profile reload result.
 */
package app.member

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.member.UpdateMemberEmailRequest
import com.v9.app.data.services.model.request.member.UpdateMemberPhoneRequest
import com.v9.app.domain.type.OTPType
import app.repository.AuthRepository

class UpdateMemberContactUseCase(
    private val authRepository: AuthRepository,
    private val ssoTokenUseCase: GetSsoTokenUseCase,
    private val getMemberUseCase: GetMemberUseCase,
    ) {
    /**
     * For MOBILE, value is the new number; for EMAIL, value is the new address.
     */
    suspend fun updateContact(
        contactType: OTPType,
        value: String,
        referenceNo: String,
        otpPin: String,
    ): ApiResult<*> {
        // The when is used as a value, so it must cover every OTPType; these two branches are all
        // that is handled.
        val response = when (contactType) {
            OTPType.MOBILE -> {
                // referenceNo goes into key and otpPin into token; the same mapping is used for
                // email.
                val request = UpdateMemberPhoneRequest(
                    key = referenceNo,
                    newContactNumber = value,
                    ssoToken = ssoTokenUseCase.getSsoToken(),
                    token = otpPin,
                )
                authRepository.updateMemberPhone(request)
            }

            OTPType.EMAIL -> {
                val request = UpdateMemberEmailRequest(
                    key = referenceNo,
                    newEmail = value,
                    ssoToken = ssoTokenUseCase.getSsoToken(),
                    token = otpPin,
                )
                authRepository.updateMemberEmail(request)
            }
        }

        if (response is ApiResult.Success) {
            // Its result is ignored, so a failed reload does not change the returned success. Its
            // default logoutOnInvalidSession can still log the member out.
            getMemberUseCase.getMember()
        }

        return response
    }

}
