package app.banking2

suspend fun EuroViewModel.intStrings(
        matchId: Int,
        higlow: String,
        perpage: String,
        pageNum: String
    ): HttpResult<List<TournamentUpcomingMatch>?> {
        // All four arguments are forwarded unchanged, and the paging values stay strings.
        return euroService.getMatchDetails(matchId, higlow, perpage, pageNum)
    }
