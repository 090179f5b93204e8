/*
 * Maps a compact JSON tabs object onto nullable boolean flags through single-letter Gson keys, so
 * an absent key yields null.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class Tabs(
    @SerializedName("c")
    val isCoupon: Boolean?,

    @SerializedName("f")
    val isFantasy: Boolean?,

    @SerializedName("m")
    val isMatch: Boolean?,

    @SerializedName("o")
    val isOutright: Boolean?,

    @SerializedName("p")
    val isPriceBoost: Boolean?
)
