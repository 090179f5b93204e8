/*
 * Gson model that maps the compact keys eid and ps to readable property names.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class InplayScoreInfo(
        @SerializedName("eid") val eventID: Int?,
        @SerializedName("ps") val periods: List<String>?
)
