/*
 * Sends a profile change through the shared request executor. The change holds the name, surname,
 * phone and current SSO token. When the server confirms the change, the use case reloads the
 * member.
 */
package app.member

import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.response.member.UpdateProfileResponse
import app.repository.AuthRepository
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.member.UpdateProfileRequest
import javax.inject.Inject
import app.common.base.UseCase

class UpdateProfileUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val getMemberUseCase: GetMemberUseCase
) : UseCase() {


    /**
     * The executor's result is returned as is, because also only adds the reload as a side effect.
     */
    suspend fun updateProfile(name : String, surname : String, phone : String) =
        RequestExecutor.executeForSuccess(
            authRepository as MemberSessionViewModel, UpdateProfileRequest(name,surname,phone,getSSOTokenUseCase.getSsoToken()),
        ) {
            // The executor passes the request to this lambda untyped, so it is cast to V9Request
            // of the profile request for the service call.
            authRepository.authService.updateProfile(it as V9Request<UpdateProfileRequest>)
        }.also {
            // reload the member once the profile change is confirmed
            if (it is ApiResult.Success){
                // The reload runs only when result is exactly true. A null body, a null result or
                // false skips it.
                if((it.data as UpdateProfileResponse?)?.result == true){
                    getMemberUseCase.getMember()
                }
            }
        }
}
