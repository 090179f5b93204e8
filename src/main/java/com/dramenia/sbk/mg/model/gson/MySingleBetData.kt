/*
 * Holds one bet selection as Gson reads it from JSON, with each property bound to a short JSON key
 * through @SerializedName. Every property is nullable, so a key missing from the payload leaves
 * that property null, and callers must check for null before using it.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Properties declared var can be reassigned after parsing, while val ones keep their parsed value.
 * Odds is declared as text, whereas originOdds is read as a BigDecimal. Scores appear in several
 * forms: the score string, the homeScore and awayScore numbers, and the nested InplayScoreInfo and
 * FinalScoreInfo objects.
 */
data class MySingleBetData(
    @SerializedName("spid") var sportID: Int?,
    @SerializedName("h") var homeName: String?,
    @SerializedName("a") var awayName: String?,
    @SerializedName("sn") var selectionName: String?,
    @SerializedName("od") var odds: String?,
    @SerializedName("hd") var handicap: String?,
    @SerializedName("en") var eventName: String?,
    @SerializedName("m") var marketLineName: String?,
    @SerializedName("e") var isCompetitionEvent: Boolean?,
    @SerializedName("s") var score: String?,
    @SerializedName("t") var betTypeName: String?,
    @SerializedName("nm") var isNeedMarketLine: Boolean?,
    @SerializedName("nu") var isNeutral: Boolean?,
    @SerializedName("ip") var isInplay: Boolean?,
    @SerializedName("ors") var outRightSelections: String?,
    @SerializedName("bi") var betInfo: String?,
    @SerializedName("edt") var eventDateTime: String?,
    @SerializedName("eid") var eventId: Int?,
    @SerializedName("peid") var parentEventId: Int?,
    @SerializedName("mid") val marketLineId: Int?,
    @SerializedName("mty") val marketType: Int?,
    @SerializedName("cid") val competitionId: Int?,
    @SerializedName("ot") val oddsType: Int?,
    @SerializedName("ood") val originOdds: BigDecimal?,
    @SerializedName("vt") var eventViewType : Int?,
    @SerializedName("avb") var isAvailableAddToJalveDor : Boolean?,
    @SerializedName("sid") val selectionID : Long?,
    @SerializedName("sch") val homeScore : Long?,
    @SerializedName("sca") val awayScore : Long?,

    @SerializedName("soc") var selectedOutcomeId : Int?,

    @SerializedName("isi") val inPlayScoreInfo : InplayScoreInfo?,
    @SerializedName("fsi") val finalScoreInfo : List<FinalScoreInfo>?,
    @SerializedName("wcr") val cancelledReason : String?
)
