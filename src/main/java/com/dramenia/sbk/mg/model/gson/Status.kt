/*
 * Maps a compact JSON status object onto named boolean flags through Gson's SerializedName keys.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Flags are nullable, so a key absent from the JSON yields null, not false.
 */
data class Status(
    @SerializedName("ip")
    val isInplay: Boolean?,

    @SerializedName("hf")
    val isHomeFavor: Boolean?,

    @SerializedName("hip")
    val hasInplay: Boolean?,

    @SerializedName("uc")
    val isUpComing: Boolean?,

    @SerializedName("mt")
    val isMatchTracker: Boolean?,

    @SerializedName("mtc")
    val isMatchTrackerCoverage: Boolean?
)
