/*
 * Gson-read clock state whose seconds stay mutable, with the direction getter exposed to Java as
 * getIsClockWise.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class ClockingTimer(
    @SerializedName("Seconds") var seconds: Int,
    @SerializedName("IsClockWise") @get:JvmName("getIsClockWise") val isClockWise: Boolean,
)
