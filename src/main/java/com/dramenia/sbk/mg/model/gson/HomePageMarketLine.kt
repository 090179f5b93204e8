/*
 * Pairs a market line's non-premium title with its region, both nullable.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

data class HomePageMarketLine(

    @SerializedName("npt") val nonPremiumTitle: String?,
    @SerializedName("reg") val region: String?
)
