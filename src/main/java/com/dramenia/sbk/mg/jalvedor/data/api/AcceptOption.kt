/*
 * Maps option integers to constants, and Gson names each constant by the numeric string matching
 * its value.
 */
package com.dramenia.sbk.mg.jalvedor.data.api

import com.google.gson.annotations.SerializedName

enum class AcceptOption(val value: Int) {
    /**
     * 接受賠率高於原投注賠率
     */
    @SerializedName("1")
    Better(1),

    /**
     * 接受任何賠率
     */
    @SerializedName("2")
    Any(2),

    /**
     * 不接受任何變動
     */
    @SerializedName("0")
    Never(0);

    companion object {
        /**
         * Linear scan of the three constants; an unknown number such as 5 falls back to Better
         * rather than failing.
         */
        fun fromValue(value: Int): AcceptOption {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return Better
        }
    }
}
