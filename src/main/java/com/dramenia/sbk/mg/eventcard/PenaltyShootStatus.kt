/*
 * Gson maps numeric string codes onto penalty shot states; the codes are not in declaration order.
 */
package com.dramenia.sbk.mg.eventcard

import com.google.gson.annotations.SerializedName

enum class PenaltyShootStatus {
    @SerializedName("0")
    INIT,

    @SerializedName("3")
    CURRENT,

    @SerializedName("2")
    MISS,

    @SerializedName("1")
    GOAL
}
