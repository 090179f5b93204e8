/*
 * Describes one product's status: a maintenance flag, an optional maintenance type and schedule
 * times, a numeric ID alongside its Product value, and a new flag.
 */
package com.v9.app.domain.entity

import com.v9.app.domain.type.Product

data class ProductStatus(
    val isMaintenance: Boolean,
    val maintenanceType: String?,
    val maintenanceScheduleEndTime: String?,
    val maintenanceScheduleStartTime: String?,
    val productId: Int,
    val product: Product,
    val isNew: Boolean
)
