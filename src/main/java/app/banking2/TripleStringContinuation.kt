package app.banking2

suspend fun EuroViewModel.tripleString(arg0: String, arg1: String, arg2: String): HttpResult<List<EuroLeagueTableResponse>?> {
    // The three arguments are forwarded to getFixtures in the same order.
    return euroService.getFixtures(arg0, arg1, arg2)
}
