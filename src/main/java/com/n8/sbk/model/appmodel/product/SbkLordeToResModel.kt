/*
 * Immutable response envelope pairing a product body with a code, message, device IP and
 * maintenance channel.
 */
package com.n8.sbk.model.appmodel.product

import com.n8.sbk.model.appmodel.general.MaintenanceChannel

data class SbkLordeToResModel(
    val body: BodySbkLordeToRes,
    val code: String,
    val deviceIP: String,
    val maintenanceChannel: MaintenanceChannel,
    val message: String,
    val t: String
)
