/*
 * Carries a campaign rewards' remaining count, held as a String.
 */
package com.v9.app.data.services.model.response.campaign

data class GetCampaignRewardsResponse(
    val countRemaining: String
)
