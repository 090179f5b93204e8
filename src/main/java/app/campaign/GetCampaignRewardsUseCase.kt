/*
 * Fetches the campaign summary for the detected locale and stored SSO token, returning a success
 * unchanged and passing any other result through toNullResponse.
 */
package app.campaign

import app.banking2.CampaignRepository
import app.language.LocaleDetector
import app.popup.DateTimeUtils
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.campaign.GetCampaignRewardsRequest

class GetCampaignRewardsUseCase(
    private val getLanguageUseCase: LocaleDetector,
    private val sessionUtils: PreferencesStore,
    private val campaignRepository: CampaignRepository,
    dateTimeUtils: DateTimeUtils,
) {
    /**
     * Fetches the campaign rewards.
     *
     * @return An [ApiResult] containing the campaign rewards as [GetCampaignRewardsResponse].
     */
    suspend fun fetchCampaignRewards(): ApiResult<*> {
        val locale = getLanguageUseCase.detectLanguage().localeTag
        val sTM = sessionUtils.getSsoToken()


        // The request pairs the locale tag with the SSO token; CampaignViewModel reads
        // countRemaining from a successful reply and keeps it across refreshes.
        val request = GetCampaignRewardsRequest(locale, sTM)
        val response =
            campaignRepository.executeForSuccess(request, campaignRepository.campaignService::getCampaignSummary)
        if (response is ApiResult.Success<*>) return response
        return response.toNullResponse<Any?, Any>()
    }
}
