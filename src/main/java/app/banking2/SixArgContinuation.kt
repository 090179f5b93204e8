package app.banking2

suspend fun EuroViewModel.sixArgs(
        id: Int, perPageRange: String, apiKey: String, client: String, tagId: Int, tagIdCampaign: Int
    ): HttpResult<List<EuroLeagueTableResponse>?> {
        // All six arguments are forwarded to getUpcomingMatches in the same order.
        return euroService.getUpcomingMatches(id, perPageRange, apiKey, client, tagId, tagIdCampaign)
    }
