/*
 * Gson model pairing a string-keyed odds map ("o") with an integer odds type ("ot").
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class OddsConverter(@SerializedName("o") val oddsMap : Map<String, String>?,
                         @SerializedName("ot") val oddsType: Int?)
