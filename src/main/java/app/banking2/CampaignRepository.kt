package app.banking2

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.base.V9Response
import service.CampaignApi

/**
 * The "mystery packet" campaign repository the campaign use cases take (Koin gives them
 * CampaignViewModel): its service, and a call of it through the repository's RequestExecutor
 * (success or update-success codes count as success).
 */
interface CampaignRepository {
    val campaignService: CampaignApi

    suspend fun <T : Any> executeForSuccess(input: T, request: suspend (V9Request<T>) -> V9Response<*>): ApiResult<Any?>
}
