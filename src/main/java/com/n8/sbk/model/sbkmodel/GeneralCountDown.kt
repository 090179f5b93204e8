/*
 * Holds a countdown split into minutes and seconds, read from JSON keys Minute and Second.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class GeneralCountDown(
    @SerializedName("Minute") val minute: Int,
    @SerializedName("Second") val second: Int
)
