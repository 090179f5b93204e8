/*
 * Holds one free-bet token as Gson reads it from JSON, with each property bound to a short wire
 * key by @SerializedName. The reward name arrives as a list of FreeBetTicketRewardName pairs, one
 * per language code, and the market, event, competition, sport, channel and wager-type
 * restrictions arrive as id lists.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is nullable, so a key missing from the JSON yields null instead of failing. Odds
 * and token value use BigDecimal to keep exact decimals, and the three dates stay unparsed
 * strings.
 */
data class FreeBetTicket(
        @SerializedName("rid") //	RewardId
        val rewardId: Int?,
        @SerializedName("rn") //RewardName
        val rewardName: List<FreeBetTicketRewardName>?,
        @SerializedName("isew") //	IsEW
        val isEachWay: Boolean?,
        @SerializedName("meo") //	MinEuroOdds
        val minEuroOdds: BigDecimal?,
        @SerializedName("mt") //	MarketTypeIds
        val marketTypeIdList: List<Int>?,
        @SerializedName("e") //	EventIds
        val eventIdList: List<Long>?,
        @SerializedName("l") //	LocationIds
        val locationList: Map<String, List<Int>>?,
        @SerializedName("c")
        val competitionIdList: List<Long>?,
        @SerializedName("s")
        val sportIdList: List<Int>?,
        @SerializedName("ch")
        val channelIdList: List<Int>?,
        @SerializedName("wt")
        val wagerTypeIdList: List<Int>?,
        @SerializedName("dc")
        val dateIssued: String?,
        @SerializedName("ds")
        val dateActive: String?,
        @SerializedName("de")
        val dateExpired: String?,
        @SerializedName("ipnip")
        val eventType: Int?,
        @SerializedName("tval")
        val tokenValue: BigDecimal?,
        @SerializedName("tid") //	token Id
        val tokenId : Long?,
        @SerializedName("st") //	token status
        val tokenStatus: Long?
)
