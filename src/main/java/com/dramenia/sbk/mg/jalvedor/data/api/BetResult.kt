/*
 * Decodes result codes through Gson names: codes run 0 to 6, then 8888 and 9999, and an unlisted
 * code such as 7 decodes to null.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

enum class BetResult {
    @SerializedName("0")
    Successed,

    @SerializedName("1")
    HdpChanged,

    @SerializedName("2")
    OddsChanged,

    @SerializedName("3")
    ScoreChanged,

    @SerializedName("4")
    OddsPaused,

    @SerializedName("5")
    GeneralError,

    @SerializedName("6")
    SpecificError,

    @SerializedName("8888")
    OddsClosed,

    @SerializedName("9999")
    Confirmed

}
