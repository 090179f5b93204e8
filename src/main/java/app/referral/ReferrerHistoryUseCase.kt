package app.referral

import app.data.AuthRepositoryImpl
import app.member.GetSsoTokenUseCase
import app.repository.AuthRepository
import app.sbk.util.SbkUtils
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.request.GetReferrerHistoryRequest
import com.v9.app.data.services.model.response.referafriend.GetReferrerHistoryResponse
import java.util.Date
import app.common.base.UseCase

class ReferrerHistoryUseCase(
    val authRepository: AuthRepository,
    val getSSOTokenUseCase: GetSsoTokenUseCase
) : UseCase() {
    /**
     * The dates are widened to the whole day, start of startDate to end of endDate, before
     * sending.
     */
    suspend fun fetchReferrerHistory(
        startDate: Date,
        endDate: Date
    ): ApiResult<*> {
        val request = GetReferrerHistoryRequest(
            token = getSSOTokenUseCase.getSsoToken(),
            startDate = SbkUtils.formatStartOfDay(startDate),
            endDate = SbkUtils.formatEndOfDay(endDate)
        )
        val repository = authRepository as AuthRepositoryImpl
        val result = repository.executeForSuccess(request) { repository.api.getReferrerHistory(it) }
        // Only a successful result updates the cached history; failures are returned unchanged.
        if (result is ApiResult.Success) {
            val startISO = SbkUtils.formatIsoDate(startDate)
            val endISO = SbkUtils.formatIsoDate(endDate)
            // The cache key uses ISO dates of the raw inputs, not the widened request bounds.
            val key = Pair(startISO, endISO)
            // A null response body stores null history under the key.
            val data = (result.data as GetReferrerHistoryResponse?)?.refereeHistory
            authRepository.updateReferrerHistoryMap(key, data)
        }
        return result
    }
}
