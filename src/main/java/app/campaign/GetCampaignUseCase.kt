/*
 * Fetches the current draw and, for an eligible campaign, derives campaignStage from the three
 * countdowns prestartTimeRemaining, startTimeRemaining and endTimeRemaining. CampaignViewModel
 * maps that stage to choose its refresh timing and whether to run its ticker. Non-success results
 * go through toNullResponse.
 */
package app.campaign

import app.banking2.CampaignRepository
import app.language.LocaleDetector
import app.popup.DateTimeUtils
import app.popup.PreferencesStore
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.toNullResponse
import com.v9.app.data.services.model.request.campaign.GetCampaignRequest
import com.v9.app.data.services.model.response.campaign.GetCampaignResponse
import com.v9.app.domain.type.CampaignStageType

class GetCampaignUseCase(
    private val getLanguageUseCase: LocaleDetector,
    private val sessionUtils: PreferencesStore,
    private val campaignRepository: CampaignRepository,
    dateTimeUtils: DateTimeUtils,
) {
    /**
     * Fetches the campaign.
     *
     * @return An [ApiResult] containing the campaign as [GetCampaignResponse].
     */
    suspend fun fetchCampaign(): ApiResult<*> {
        val locale = getLanguageUseCase.detectLanguage().localeTag
        val sTM = sessionUtils.getSsoToken()


        val request = GetCampaignRequest(locale, sTM)
        val response =
            campaignRepository.executeForSuccess(request, campaignRepository.campaignService::getCurrentDraw)

        when (response) {
            is ApiResult.Success<*> -> {
                // A success with null data, no campaign or no eligibility is returned without a
                // stage being set here.
                val data = response.data as GetCampaignResponse? ?: return response

                if (!data.haveCampaign) return response
                if (!data.isEligible) return response

                // The countdowns are checked in sequence. All positive gives NEXT_SCHEDULE. Only
                // prestart at zero gives STARTING_IN. Prestart and start at zero give a claim or
                // eligibility stage. All at zero gives ENDED. For example, 0, 300, 900 is
                // STARTING_IN, while 10, 0, 900 matches no case and yields null.
                data.campaignStage = when {
                    data.prestartTimeRemaining > 0 &&
                        data.startTimeRemaining > 0 &&
                        data.endTimeRemaining > 0 -> CampaignStageType.NEXT_SCHEDULE

                    data.prestartTimeRemaining == 0 &&
                        data.startTimeRemaining > 0 &&
                        data.endTimeRemaining > 0 -> CampaignStageType.STARTING_IN

                    data.prestartTimeRemaining == 0 &&
                        data.startTimeRemaining == 0 &&
                        data.endTimeRemaining > 0 -> when {
                        // A claimed draw is reported as CLAIMED before eligibility is considered.
                        data.isClaimed ->
                            CampaignStageType.CLAIMED

                        !data.isEligible && sessionUtils.getSsoToken().isNotEmpty() ->
                            CampaignStageType.NOT_ELIGIBLE

                        else -> CampaignStageType.ON_GOING
                    }

                    data.prestartTimeRemaining == 0 &&
                        data.startTimeRemaining == 0 &&
                        data.endTimeRemaining == 0 -> CampaignStageType.ENDED

                    else -> null
                }
            }

            else -> return response.toNullResponse<Any?, Any>()
        }

        return response
    }
}
