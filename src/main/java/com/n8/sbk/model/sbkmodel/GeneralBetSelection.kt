/*
 * Holds one bet option read by Gson from JSON, with its odds and a lock flag; only FullName may be
 * absent.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralBetSelection(
    @SerializedName("Id") val id: Long,
    @SerializedName("SelectionId") val selectionId: Int,
    @SerializedName("FullName") val fullName: String? = null,
    @SerializedName("Name") val name: String,
    @SerializedName("Odds") val odds: Double,
    @SerializedName("BetLocked") val betLocked: Boolean
)
