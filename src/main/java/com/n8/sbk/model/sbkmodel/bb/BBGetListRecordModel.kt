/*
 * Immutable record of scalar fields and nested league, clock, odds, stage, team and video-stream
 * models; only the clock and stage list are nullable.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBGetListRecordModel(
    val `as`: List<String>,
    val bt: Long,
    val fid: Int,
    val fmt: Int,
    val id: Int,
    val lg: BBLeagueInfoModel,
    val mc: BBMatchClockModel?,
    val mg: List<BBOddsDataModel>,
    val ms: Int,
    val ne: Int,
    val nm: String,
    val nsg: List<BBStageDataModel>?,
    val sid: Int,
    val smt: Int,
    val ssi: Int,
    val tms: Int,
    val ts: List<BBTeamDataModel>,
    val ty: Int,
    val vs: BBVideoStreamModel
)
