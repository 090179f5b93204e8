/*
 * Fetches the CDN config from the service and saves any non-null result to shared preferences
 * under the repository's key. What it returns depends on the stored config afterwards, not on the
 * call alone. With nothing stored it gives a general failure. With a config stored, the call's own
 * result passes through unchanged.
 */
package app.cdn3

import app.banking2.CdnConfigViewModel
import app.repository.CdnRepository
import app.common.base.UseCase
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.base.whenSuccess
import com.v9.app.domain.entity.CDNConfig
import data.prefs.putValue

class FetchCdnConfigUseCase(
    private val cdnRepository: CdnRepository,
) : UseCase() {
    suspend fun fetchCdnConfig(): ApiResult<CDNConfig?> {
        // The device time is sent as the current epoch milliseconds in decimal text.
        val deviceTime = System.currentTimeMillis().toString()
        @Suppress("UNCHECKED_CAST")
        return ((cdnRepository as CdnConfigViewModel).runSafely { cdnRepository.cdnService.getCdnConfig(
            "2.1.011",
            deviceTime
        ) } as ApiResult<CDNConfig?>).whenSuccess { cdnConfig ->
            cdnConfig?.let {
                cdnRepository.sharedPreferences.putValue(cdnRepository.cdnConfigKey, it)
            }
        }
            .let { apiResult ->
                if (cdnRepository.getCdnConfig() == null) {
                    ApiResult.Failure(ResponseError.GeneralError(errorCode = ErrorCode.Fail))
                } else {
                    apiResult
                }
            }
    }

}
