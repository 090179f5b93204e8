/*
 * Gson deserialization target for remote app settings, each JSON key mapped by @SerializedName to
 * a nullable property.
 */
package com.dramenia.sbk.mg.model.gson

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that value null and callers
 * must supply their own fallback.
 */
data class CloudConfig(
    @SerializedName("InplayRefreshInterval")
    val inPlayDataInterval: Long?,
    @SerializedName("PushBufferInterval")
    val pushBufferInterval: Long?,
    @SerializedName("BsRefreshInterval")
    val bsRefreshInterval: Long?,
    @SerializedName("CDNUrl")
    val cdnUrl: String?,
    @SerializedName("MyEventCheckInterval")
    val myEventCheckInterval: Long?,
    @SerializedName("OddsHighlightPeriod")
    val oddsHighlightPeriod: Long?,
    @SerializedName("FBRefreshInterval")
    val freebetRefreshInterval: Long?,
    @SerializedName("FBRefreshDelay")
    val freebetRefreshDelay: Long?
)
