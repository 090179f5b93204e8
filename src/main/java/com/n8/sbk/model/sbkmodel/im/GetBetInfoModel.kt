/*
 * Carries a Gson-parsed bet info reply holding bet settings, status fields and wager selection
 * details.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo

/**
 * BetSetting is a non-null list, while WagerSelectionInfos may be null and uses the
 * ResponseWagerSelectionInfo type.
 */
data class GetBetInfoModel(
    @SerializedName("BetSetting") val betSetting: List<BetSetting>,
    @SerializedName("ServerTime") val serverTime: String,
    @SerializedName("StatusCode") val statusCode: Int,
    @SerializedName("StatusDesc") val statusDesc: String,
    @SerializedName("WagerSelectionInfos") val wagerSelectionInfos: List<ResponseWagerSelectionInfo>?
)
