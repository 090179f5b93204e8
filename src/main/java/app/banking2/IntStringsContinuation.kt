/*
 * Extension on EuroViewModel that forwards a match id and three string paging arguments, in order,
 * to euroService.getMatchDetails and returns its response.
 */
package app.banking2

import com.v9.app.data.services.model.response.euro.matchdetails.MatchDetailsResponse

suspend fun EuroViewModel.intStrings(
        matchId: Int,
        higlow: String,
        perpage: String,
        pageNum: String
    ): MatchDetailsResponse {
        return euroService.getMatchDetails(matchId, higlow, perpage, pageNum)
    }
