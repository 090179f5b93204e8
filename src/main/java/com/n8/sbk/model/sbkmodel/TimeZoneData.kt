/*
 * Pairs a time zone string with its integer form, both mapped by Gson.
 */
package com.n8.sbk.model.sbkmodel

import com.google.gson.annotations.SerializedName

data class TimeZoneData(
    @SerializedName("TimeZone") val timeZone:String,
    @SerializedName("TimeZoneInt") val timeZoneInt:Int
)
