/*
 * Holds one region read by Gson, identified under key i and holding its competitions under key c;
 * every field is nullable.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("c") val competitions: List<Competition>?,
    @SerializedName("i") val regionID: Int?,
    @SerializedName("l") val locale: String?,
    @SerializedName("n") val regionName: String?
)
