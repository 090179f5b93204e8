/*
 * Loads the top ranking list from the CDN repository and stores it in cdnConfigData, returning
 * only success or failure.
 */
package app.euro.home

import app.banking.usecase.PaymentOptionMapper
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toUnitResponse
import com.v9.app.data.services.model.response.euro.toplist.TopRankingListResponse
import app.repository.CdnRepository

class TopRankingViewModel(
    @JvmField val cdnRepository: CdnRepository
) : PaymentOptionMapper() {

    private lateinit var response: ApiResult<TopRankingListResponse>

    suspend fun loadTopRankingList(): ApiResult<Unit> {
        // Unlike the other loaders, no language or time zone is passed.
        response = cdnRepository.execute { getTop20Tournament() }
        val result = response
        if (result is ApiResult.Success) {
            val data = result.data
            // Each success replaces the stored list; a failure keeps the previous one.
            cdnRepository.cdnConfigData.value = data
        }
        return response.toUnitResponse()
    }
}
