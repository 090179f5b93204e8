/*
 * Holds a product's identifiers, name, maintenance status and schedule; only maintenanceType may
 * be null.
 */
package com.v9.app.data.services.model.response.product

data class GetProductResponse(
    val maintenanceType: String?,
    val maintenanceTimeZone: String,
    val maintenanceScheduleEndTime: String,
    val maintenanceScheduleStartTime: String,
    val product: Int,
    val productName: String,
    val channelId: Int,
    val isMaintenance: Boolean
)
