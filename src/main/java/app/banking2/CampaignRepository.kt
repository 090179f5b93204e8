package app.banking2

import service.CampaignApi

/** The campaign (mystery packet) calls, as GetCampaignUseCase and GetCampaignRewardsUseCase use them; implemented by CampaignViewModel. */
interface CampaignRepository {
    val campaignService: CampaignApi
}
