/*
 * Gson reads a version string from key v and an optional list of matrix sports from key s.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class MarketMatrix(
    @SerializedName("v")
    val version: String,
    @SerializedName("s")
    val sports: List<MatrixSport>?
)
