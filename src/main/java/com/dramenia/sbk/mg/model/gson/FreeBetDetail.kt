/*
 * Gson model of one free bet token, with each property bound to a short JSON key by
 * @SerializedName. The competition, event, outright, market-type and wager-type lists are decoded
 * as FreeBetItem entries, while sports, locations and channels stay plain strings.
 */
package com.dramenia.sbk.mg.model.gson

import com.dramenia.sbk.mg.freebet.FreebetEventType
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. The dates
 * and minEuroOdds are kept as unparsed strings, and amount is read as BigDecimal to keep its exact
 * decimal value.
 */
data class FreeBetDetail (

    @SerializedName("tid")
    val tokenId: Long?,

    @SerializedName("tval")
    val amount: BigDecimal?,

    @SerializedName("rid")
    val rewardId: String?,

    @SerializedName("rn")
    val rewardName: String?,

    @SerializedName("dc")
    val dateIssued: String?,

    @SerializedName("de")
    val dateExpired: String?,

    @SerializedName("ds")
    val dateActive: String?,

    @SerializedName("spts")
    val sportList: List<String>?,

    @SerializedName("c")
    val competitionList: List<FreeBetItem>?,

    @SerializedName("l")
    val locationList: List<String>?,

    @SerializedName("e")
    val eventList: List<FreeBetItem>?,

    @SerializedName("o")
    val outrightList: List<FreeBetItem>?,

    @SerializedName("mt")
    val marketTypeList: List<FreeBetItem>?,

    @SerializedName("ipnip")
    val eventType: FreebetEventType?,

    @SerializedName("chs")
    val channelList: List<String>?,

    @SerializedName("wts")
    val wagerTypeList: List<FreeBetItem>?,

    @SerializedName("meo")
    val minEuroOdds: String?,

    @SerializedName("cuew")
    val canUseForEachWay: Boolean?,

    @SerializedName("ir")
    val isRead: Boolean?

)
