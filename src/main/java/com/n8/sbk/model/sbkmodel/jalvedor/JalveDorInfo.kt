/*
 * Gson model that pairs the BetOptions list with the BetSettings list, both read from capitalized
 * JSON keys.
 */
package com.n8.sbk.model.sbkmodel.jalvedor

import com.google.gson.annotations.SerializedName

data class JalveDorInfo(
    @SerializedName("BetOptions") val betOptions: List<JalveDorOption>,
    @SerializedName("BetSettings") val betSettings: List<JalveDorSetting>
)
