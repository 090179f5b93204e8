/*
 * Holds one detail record as a data class built from nested models, and mc and nsg may be null.
 */
package com.n8.sbk.model.sbkmodel.bb

/**
 * mg is a read-only reference, but the contents of its list can still change.
 */
data class BBMatchDetailDataModel(
    val `as`: List<String>,
    val bt: Long,
    val fid: Int,
    val id: Int,
    val lg: BBLeagueInfoModel,
    val mc: BBMatchClockModel?,
    val mg: MutableList<BBOddsDataModel>,
    val ms: Int,
    val ne: Int,
    val nm: String,
    val nsg: List<BBStageDataModel>?,
    val sid: Int,
    val tms: Int,
    val ts: List<BBTeamDataModel>,
    val ty: Int,
    val vs: BBVideoStreamModel,
    val ye: String
)
