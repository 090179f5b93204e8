/*
 * Logs the member into IM with the SSO token and the detected locale tag. loginIMWithSso first
 * checks two things: the member must not be suspended, and CheckIMVelderioMaintenanceUseCase must
 * return Success(true). Only then does it call loginIM. loginIM can also be called on its own,
 * which skips those checks. The login response's status and message are mapped to an ApiResult
 * whose success data is the caller's interactionId.
 */
package app.imlogin

import app.continuation.LoginIMUseCase
import app.language.LocaleDetector
import app.member.CheckMemberSuspendedUseCase
import app.member.GetSsoTokenUseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.toNewResponse
import app.common.base.UseCase

class LoginIMWithSsoUseCase(
    private val loginIMUseCase: LoginIMUseCase,
    private val isIMSBKNotMaintenanceUseCase: CheckIMVelderioMaintenanceUseCase,
    private val getSSOTokenUseCase: GetSsoTokenUseCase,
    private val getLanguageUseCase: LocaleDetector,
    private val checkMemberIsSuspendUseCase: CheckMemberSuspendedUseCase
) : UseCase() {

    suspend fun loginIMWithSso(interactionId: Int? = null): ApiResult<Any?> {
        return when (val memberStatus = checkMemberIsSuspendUseCase.checkMemberSuspended()) {
            is ApiResult.Failure, is ApiResult.Loading -> memberStatus
                .toNewResponse(null)

            is ApiResult.Success -> {
                // check IM velderio is not in maintenance
                val maintenanceInfo = isIMSBKNotMaintenanceUseCase.checkIMVelderioMaintenance()

                if (maintenanceInfo is ApiResult.Success && maintenanceInfo.data == true) {
                    return loginIM(interactionId)
                }

                // Any other result, such as a Maintenance or CatchError failure or loading, is
                // converted with the interactionId attached.
                return maintenanceInfo.toNewResponse(interactionId)
            }
        }
    }

    suspend fun loginIM(interactionId: Int? = null): ApiResult<Any?> {
        val ssoToken = getSSOTokenUseCase.getSsoToken()
        val language = getLanguageUseCase.detectLanguage()
        val response = loginIMUseCase.login(
            token = ssoToken,
            languageCode = language.localeTag
        )
        // Every status other than 4 and 2 counts as success and returns interactionId, which may
        // be null.
        return when (response.status) {
            // 4 is a general failure, 2 an error
            4, 2 -> {
                val expireStatus = ErrorCode.SsoTokenInvalid
                val msg = response.message
                when {
                    // The invalid, expired and kicked-out token codes all become InvalidSession,
                    // which is always tagged with SsoTokenInvalid whichever code matched.
                    msg == expireStatus.code || msg == ErrorCode.SsoTokenExpired.code || msg == ErrorCode.SsoTokenKickedOut.code -> {
                        ApiResult.Failure(
                            ResponseError.InvalidSession(
                                "",
                                expireStatus
                            ),
                            null
                        )
                    }
                    // Without a token code, status 4 gives GeneralError and status 2 gives
                    // CatchError. A null message becomes an empty string.
                    response.status == 4 -> {
                        ApiResult.Failure(ResponseError.GeneralError(msg ?: ""))
                    }
                    else -> {
                        ApiResult.Failure(ResponseError.CatchError(msg ?: ""))
                    }
                }
            }
            else -> ApiResult.Success(interactionId)
        }
    }
}
