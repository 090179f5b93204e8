/*
 * Immutable record pairing a channel ID and product ID with a time zone string.
 */
package com.n8.sbk.model.appmodel.general

data class BodyRequestProductMaintenance(
    val channelId:Int,
    val productId:Int,
    val timeZone:String
)
