/*
 * Nests only sport id and lc in a body beside the t string, with no paging.
 */
package com.v9.app.data.services.model.request.product

data class SpecialLeagueTabRequest(
    val body: BodyProductEvent,
    val t: String
) {
    data class BodyProductEvent(
        val sportsId: Int,
        val lc: String
    )
}
