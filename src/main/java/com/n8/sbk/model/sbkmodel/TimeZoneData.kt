package com.n8.sbk.model.sbkmodel

/**
 * TimeZone and TimeZoneInt are stored side by side, and nothing checks that they agree.
 */
data class TimeZoneData(
    val TimeZone:String,
    val TimeZoneInt:Int
)
