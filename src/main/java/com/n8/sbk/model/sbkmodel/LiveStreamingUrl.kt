package com.n8.sbk.model.sbkmodel

/**
 * Priority and Type are plain integers; no ordering among several URLs is enforced here.
 */
data class LiveStreamingUrl(
    val Url: String,
    val Priority: Int,
    val Type: Int,
    val Referrer: String,
)
