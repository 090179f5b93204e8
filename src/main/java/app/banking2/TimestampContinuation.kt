package app.banking2

suspend fun CampaignViewModel.timestampCampaignConfig(): HttpResult<CampaignConfig?> {
    // Current epoch milliseconds as a string, so each call sends a different value.
    val timestamp = System.currentTimeMillis().toString()
    return campaignService.getCampaignConfig(timestamp)
}
