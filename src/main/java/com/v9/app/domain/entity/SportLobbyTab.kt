/*
 * Describes one sport lobby tab; both name fields and the banner URL are optional.
 */
package com.v9.app.domain.entity

data class SportLobbyTab(
    val sequenceNo: Int,
    val tabId: Int,
    val tabName: Int? = null,
    val specialLeagueTabName: String? = null,
    val tabIcon: Int,
    val tabBannerUrl: String? = null,
)
