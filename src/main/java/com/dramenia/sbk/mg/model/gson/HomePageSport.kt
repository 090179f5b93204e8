/*
 * Describes one home page sport by its name, sport ID and default market line group, all nullable.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class HomePageSport(

    @SerializedName("n") val name: String?,
    @SerializedName("sid") val sportID: Int?,
    @SerializedName("i") val defaultMarketLineGroup: List<HomePageMarketLine>?
)
