/*
 * Nests sport id, league id, lc and paging values in a body beside the t string.
 */
package com.v9.app.data.services.model.request.product

data class SpecialLeagueListRequest(
    val body: BodyProductEvent,
    val t: String
) {
    data class BodyProductEvent(
        val sportsId: Int,
        val leagueId: Int,
        val lc: String,
        val pageNo: Int,
        val pageRecord: Int
    )
}
