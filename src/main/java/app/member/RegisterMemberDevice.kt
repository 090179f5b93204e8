package app.member

import app.common.base.RequestExecutor
import app.repository.AuthRepository
import com.google.firebase.iid.FirebaseInstanceId
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.member.RegisterMemberDeviceRequest
import com.v9.app.data.services.model.response.member.RegisterMemberDeviceResponse

/**
 * After a sign-in, links this device's push token to the member's session (Member/registermemberdevice,
 * appOsType 1 for Android, as the legacy app sends it); nothing is sent while notifications are off.
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun LoginStartupUseCase.invoke(ssoToken: String?): ApiResult<RegisterMemberDeviceResponse>? {
    if (!isEnableNotificationUseCase.isEnabled) return null
    val request = RegisterMemberDeviceRequest(
        FirebaseInstanceId.getInstance().token,
        1,
        ssoToken ?: getSsoTokenUseCase.ssoToken,
    )
    val repository: AuthRepository = authRepository
    return RequestExecutor.executeForSuccess(repository as RequestExecutor, request) {
        repository.authService.registerMemberDevice(it as V9Request<RegisterMemberDeviceRequest>)
    } as ApiResult<RegisterMemberDeviceResponse>
}
