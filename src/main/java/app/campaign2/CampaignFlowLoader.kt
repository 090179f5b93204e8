package app.campaign2

import kotlinx.coroutines.CoroutineScope

// Runs the campaign polling loop of the home screen's campaign source.
class CampaignFlowLoader(
    private val campaignUseCase: app.campaign.CampaignViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        campaignUseCase.runCampaignFlow()
    }
}
