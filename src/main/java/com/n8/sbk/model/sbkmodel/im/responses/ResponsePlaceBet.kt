/*
 * Gson builds this response model from JSON, matching each property to the key in its
 * @SerializedName, so renaming a Kotlin property keeps the mapping, while changing a key string
 * breaks it.
 */
package com.n8.sbk.model.sbkmodel.im.responses

import com.google.gson.annotations.SerializedName

import com.n8.sbk.model.sbkmodel.im.AcceptedWagerSelectionInfo
import com.n8.sbk.model.sbkmodel.im.BetSetting
import com.n8.sbk.model.sbkmodel.im.PlaceBetWagerSelectionInfo

/**
 * Three list properties are typed nullable, so readers must handle null for them;
 * acceptedWagerSelectionList and the scalar fields are declared non-null, and the generated equals
 * and hashCode compare all eight.
 */
data class ResponsePlaceBet(@SerializedName("BetSetting") val betSetting: List<BetSetting>?,
                            @SerializedName("ServerTime") val serverTime: String,
                            @SerializedName("StakeOdds") val stakeOdds: Float,
                            @SerializedName("StatusCode") val statusCode: Int,
                            @SerializedName("StatusDesc") val statusDesc: String,
                            @SerializedName("WagerSelectionInfos") val wagerSelectionInfos: List<PlaceBetWagerSelectionInfo>?,
                            @SerializedName("AcceptedWagerSelectionList") val acceptedWagerSelectionList: List<AcceptedWagerSelectionInfo>,
                            @SerializedName("UpdatedWagerSelectionInfos") val updatedWagerSelectionInfos: List<ResponseWagerSelectionInfo>?)
