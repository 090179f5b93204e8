/*
 * Gson maps "1" to FULL and "2" to PARTIAL, while UNKNOWN keeps its own name.
 */
package com.dramenia.sbk.mg.mybet.model

import com.google.gson.annotations.SerializedName

enum class CashOutType {
    UNKNOWN,
    @SerializedName("1")
    FULL,
    @SerializedName("2")
    PARTIAL
}
