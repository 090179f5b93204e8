package com.v9.app.data.services.model.response.product

/**
 * Tab list plus updateTime, kept as the raw string.
 */
data class SpecialLeagueTabResponse(
    val specialLeagueTabs: List<BodySpecialLeagueTab>, val updateTime: String
) { // data class SpecialLeagueTabResponse
    /**
     * One special-league tab, identified by tabId and ordered by seqNo.
     */
    data class BodySpecialLeagueTab(
        val seqNo: Int, val tabName: String, val tabId: Int
    ) { // data class BodySpecialLeagueTab
    } // data class BodySpecialLeagueTab
} // data class SpecialLeagueTabResponse
