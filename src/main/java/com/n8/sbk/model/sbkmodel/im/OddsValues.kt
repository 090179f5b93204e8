/*
 * Holds seven odds values under JSON keys A through G, each kept as a String and not parsed to a
 * number.
 */
package com.n8.sbk.model.sbkmodel.im

import com.google.gson.annotations.SerializedName

data class OddsValues(
    @SerializedName("A") val a: String,
    @SerializedName("B") val b: String,
    @SerializedName("C") val c: String,
    @SerializedName("D") val d: String,
    @SerializedName("E") val e: String,
    @SerializedName("F") val f: String,
    @SerializedName("G") val g: String
)
