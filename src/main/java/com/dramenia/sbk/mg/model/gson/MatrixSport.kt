/*
 * Gson-parsed sport entry keeping in-play and pre-start market lines as separate MatrixMarketLine
 * lists.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class MatrixSport(
    @SerializedName("n") val name: String?,
    @SerializedName("i") val inPlayMarketLineList: List<MatrixMarketLine>?,
    @SerializedName("p") val preStartMarketLineList: List<MatrixMarketLine>?
)
