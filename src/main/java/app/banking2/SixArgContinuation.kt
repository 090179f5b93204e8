/*
 * Extension on EuroViewModel that passes its six arguments, in order, to
 * euroService.getUpcomingMatches and returns the banner response unchanged.
 */
package app.banking2

import com.v9.app.data.services.model.response.euro.banner.EuroBannerResponse

suspend fun EuroViewModel.sixArgs(
        id: Int, perPageRange: String, apiKey: String, client: String, tagId: Int, tagIdCampaign: Int
    ): EuroBannerResponse {
        return euroService.getUpcomingMatches(id, perPageRange, apiKey, client, tagId, tagIdCampaign)
    }
