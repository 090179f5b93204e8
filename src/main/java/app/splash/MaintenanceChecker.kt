/*
 * Asks the splash service whether the channel is under maintenance, passing the channel id and the
 * timezone's short standard-time name, because daylight saving is ignored. It records the answer
 * in the splash view model's ready flag before returning it.
 */
package app.splash

import app.banking2.SplashViewModel
import app.member.AuthBaseViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.Maintenance
import com.v9.app.data.services.model.base.ResponseCode
import com.v9.app.data.services.model.base.ResponseError
import java.util.TimeZone
import timezone.GetChannelIdUseCase

class MaintenanceChecker(
    private val splashRepository: SplashViewModel,
    private val getChannelIdUseCase: GetChannelIdUseCase,
    private val getTimezoneUseCase: AuthBaseViewModel
) {
    suspend fun fetchMaintenance(): Maintenance? = splashRepository.executeWithCodes(
        { splashRepository.splashService.fetchMaintenance(getChannelIdUseCase.channelId, getTimezoneUseCase.timezone.getDisplayName(false, TimeZone.SHORT)) },
        successCode = arrayOf(ResponseCode.SUCCESS, ResponseCode.UPDATE_SUCCESS)
    ).run {
        // Both SUCCESS and UPDATE_SUCCESS count as success. A Maintenance failure sets ready to
        // true and returns the error's own data. Any other failure returns null and leaves ready
        // untouched. Every non-failure result sets ready to false and returns a new non-null
        // Maintenance, so callers can tell it apart from the null case.
        when (this) {
            is ApiResult.Failure -> if (error is ResponseError.Maintenance) {
                splashRepository.ready = true
                error.data
            } else null

            else -> {
                splashRepository.ready = false
                Maintenance("",false,"","")
            }
        }
    }
}
