/*
 * Requests the campaign config, passing the current epoch-millisecond time as a string so each
 * call sends a different value.
 */
package app.banking2

import com.v9.app.data.services.model.response.campaign.CampaignConfigJsonResponse

suspend fun CampaignViewModel.timestampCampaignConfig(): CampaignConfigJsonResponse {
    val timestamp = System.currentTimeMillis().toString()
    return campaignService.getCampaignConfig(timestamp)
}
