/*
 * Gson maps a player entry's short JSON keys onto these named properties; each one is nullable, so
 * an absent key reads as null.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class Player(
    @SerializedName("n") val name: String?,
    @SerializedName("r") val runs: Float?,
    @SerializedName("s4") val score4: Float?,
    @SerializedName("s6") val Score6: Float?,
    @SerializedName("d") val isDisplay: Boolean?,
    @SerializedName("o") val order: Int?,
    @SerializedName("s") val serve: Boolean?
)
