/*
 * Pairs an integer odds type with one OddsValues set, mapped by Gson.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class Odds(
    @SerializedName("OddsType") val oddsType: Int,
    @SerializedName("OddsValues") val oddsValues: OddsValues
)
