/*
 * Holds bet-service connection and feature settings read by Gson from JSON whose short keys map to
 * readable properties through SerializedName.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, because a key missing from the JSON leaves it null, so callers
 * supply their own fallback.
 */
data class MyBetInfo(
    @SerializedName("rh")
    val host: String?,

    @SerializedName("rp")
    val port: Int?,

    @SerializedName("cid")
    val clientId: String?,

    @SerializedName("cc")
    val currency: String?,

    @SerializedName("pf")
    val isPushAvailable: Boolean?,

    @SerializedName("ps")
    val pollingSeconds: Long?,

    @SerializedName("stps")
    val settleBetPollingSeconds: Long?,

    @SerializedName("scps")
    val inPlayInfoPollingSeconds: Long?,

    @SerializedName("fb")
    val isFreeBetEnabled: Boolean?,

    @SerializedName("sh")
    val isSettlementHistoryEnabled: Boolean?,

    @SerializedName("el")
    val isMqttLogEnable: Boolean?
)
