/*
 * Enumerates four odds formats, each with an integer value from 1 to 4. Gson serializes each one
 * as the string form of that number.
 */
package com.dramenia.sbk.mg.common

import com.google.gson.annotations.SerializedName

enum class OddsType(val value: Int){
    @SerializedName("1")
    EURO(1),
    @SerializedName("2")
    HONG_KONG(2),
    @SerializedName("3")
    MALAY(3),
    @SerializedName("4")
    INDO(4),
}
