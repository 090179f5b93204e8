/*
 * Gson maps JSON values 0 to 3 onto these constants; value holds the same number.
 */
package com.dramenia.sbk.mg.mybet.model

import com.google.gson.annotations.SerializedName

enum class CashOutDataStatus(val value: Int) {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    AVAILABLE(1),
    @SerializedName("2")
    UNAVAILABLE(2),
    @SerializedName("3")
    PENDING(3);
}
