/*
 * Holds one product entry with its channel, numeric type and maintenance window; only
 * isMaintenance can be reassigned after construction.
 */
package com.n8.sbk.model.appmodel.product

data class BodyGetProductListRes(
    val channelId: Int,
    var isMaintenance: Boolean,
    val maintenanceScheduleEndTime: String,
    val maintenanceScheduleStartTime: String,
    val maintenanceTimeZone: String,
    val maintenanceType: String,
    val product: Int,
    val productName: String,
    val type: Int
)
