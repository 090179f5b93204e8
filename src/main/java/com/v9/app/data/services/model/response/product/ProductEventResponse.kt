/*
 * Holds a sport identifier and its matches as immutable data classes with no logic of their own.
 * Each match carries team, league, score, link and time fields, and may carry stream entries.
 * Nothing here checks or orders values, so the code that reads these objects must do that.
 */
package com.v9.app.data.services.model.response.product

/**
 * Data class equality compares sportId and every match in list order.
 */
data class ProductEventResponse(
    val sportId: Int,
    val matchList: List<MatchDetails>
) {
    /**
     * streamUrlList defaults to null when omitted, so readers must null-check it. Card and corner
     * counts are nullable too, while scores are not.
     */
    data class MatchDetails(
        val streamUrlList: List<StreamDetails>?=null,
        val aIconUrl: String,
        val a_hd: String,
        val a_hd_o: Double,
        val a_hd_pc: Int,
        val a_ou: String,
        val a_ou_o: Double,
        val a_ou_pc: Int,
        val deeplinkUrlAPP: String,
        val deeplinkUrlDesktop: String,
        val deeplinkUrlMobile: String,
        val exMatchId: Int,
        val exSportId: Int,
        val hIconUrl: String,
        val h_hd: String,
        val h_hd_o: Double,
        val h_hd_pc: Int,
        val h_ou: String,
        val h_ou_o: Double,
        val h_ou_pc: Int,
        val lIconUrl: String,
        val leagueName: String,
        val liveSteamUrl: String,
        val matchStartTime: String,
        val noId: Int,
        val rBTime: String,
        val rBTimeStatus: Int,
        val teamA: String,
        val teamAScore: Int,
        val teamApc: Int,
        val teamAred: Int?,
        val teamAyellow: Int?,
        val teamBpc: Int,
        val teamH: String,
        val teamHScore: Int,
        val teamHred: Int?,
        val teamHyellow: Int?,

        val teamHCorner: Int?,
        val teamACorner: Int?,


        ) {





    }
    /**
     * Entries are stored as given: nothing here sorts streamUrlList by sequence or removes
     * duplicates.
     */
    data class StreamDetails(
        val line: String,
        val sequence: Int,
        val sourceId: Int,
        val streamUrl: String
    )
}
