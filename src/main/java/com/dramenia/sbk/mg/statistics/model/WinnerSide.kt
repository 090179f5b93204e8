/*
 * Gson reads and writes each outcome as its string code, such as "-1" for NONE.
 */
package com.dramenia.sbk.mg.statistics.model

import com.google.gson.annotations.SerializedName

enum class WinnerSide {
    @SerializedName("1")
    HOME,

    @SerializedName("0")
    AWAY,

    @SerializedName("-1")
    NONE,

    @SerializedName("2")
    DRAW
}
