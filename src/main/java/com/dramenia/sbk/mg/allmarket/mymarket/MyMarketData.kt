/*
 * Gson-mapped pair of market type and child event ID, read from JSON keys m and c.
 */
package com.dramenia.sbk.mg.allmarket.mymarket

import com.google.gson.annotations.SerializedName

data class MyMarketData(
    @SerializedName("m")
    val marketType: String,
    @SerializedName("c")
    val childTypeEventID: Int
)
