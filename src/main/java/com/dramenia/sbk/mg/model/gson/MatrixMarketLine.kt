/*
 * Gson maps each short JSON key of one market line entry onto a readable property through
 * SerializedName.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable; a key missing from the JSON is left null.
 */
data class MatrixMarketLine(
    @SerializedName("npt") val nonPremiumTitle: String?,
    @SerializedName("hp") val hasPeriod: Boolean?,
    @SerializedName("psn") val premiumSelectionName: String?,
    @SerializedName("ctid") val childEventTypeId: String?,
    @SerializedName("pt") val premiumTitle: String?,
    @SerializedName("npsn") val nonPremiumSelectionName: String?,
    @SerializedName("at") val allMarketTemplate: String?,
    @SerializedName("mt") val marketLineType: String?,
    @SerializedName("f") val filter: String?
)
