/*
 * Loads the referee history for a date range and caches each successful result in the session view
 * model's event data, keyed by that range. The request runs from the start of the first day to the
 * end of the last. A failed result is returned unchanged and leaves the cache as it was.
 */
package app.referral

import app.banking2.MemberSessionViewModel as AuthRepositoryImpl
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import app.member.GetSsoTokenUseCase
import app.repository.AuthRepository
import app.sbk.util.formatEndOfDay
import app.sbk.util.formatIsoDate
import app.sbk.util.formatStartOfDay
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.GetReferrerHistoryRequest
import com.v9.app.data.services.model.response.referafriend.GetReferrerHistoryResponse
import java.util.Date
import app.common.base.UseCase

class ReferrerHistoryUseCase(
    val authRepository: AuthRepository,
    val getSSOTokenUseCase: GetSsoTokenUseCase
) : UseCase() {
    suspend fun fetchReferrerHistory(
        startDate: Date,
        endDate: Date
    ): ApiResult<*> {
        val request = GetReferrerHistoryRequest(
            ssoToken = getSSOTokenUseCase.getSsoToken(),
            promotionStartDate = startDate.formatStartOfDay(),
            promotionEndDate = endDate.formatEndOfDay()
        )
        val repository = authRepository as AuthRepositoryImpl
        @Suppress("UNCHECKED_CAST")
        val result = RequestExecutor.executeForSuccess(repository, request) { repository.authService.getReferrerHistory(it as V9Request<GetReferrerHistoryRequest>) }
        if (result is ApiResult.Success<*>) {
            val startISO = startDate.formatIsoDate()
            val endISO = endDate.formatIsoDate()
            // The key holds the plain ISO dates, not the day-bound strings sent in the request, so
            // a range is identified by its calendar days alone.
            val key = Pair(startISO, endISO)
            val data = (result.data as GetReferrerHistoryResponse?)?.refereeHistory
            // The history of each date range is kept in the repository's map (MemberSessionViewModel.event), which
            // the refer-a-friend screen reads by the same ISO-date pair.
            @Suppress("UNCHECKED_CAST")
            val histories = (repository.eventData.value as Map<Pair<String, String>, Any?>?).orEmpty().toMutableMap()
            // A repeat fetch of the same range replaces the earlier entry, and a null
            // refereeHistory is still stored under its key.
            histories[key] = data
            repository.eventData.postValue(histories)
        }
        return result
    }
}
