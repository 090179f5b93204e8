/*
 * Gson reads the strings "0" and "1" as Standard and Banker.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

enum class BetOption {
    @SerializedName("0")
    Standard,

    @SerializedName("1")
    Banker
}
