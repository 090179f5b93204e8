/*
 * Immutable record of one product's maintenance state: a flag, schedule start and end strings,
 * time zone and type.
 */
package com.n8.sbk.model.appmodel.general

data class BodyGetProductMaintenance(
    val channelId:Int,
    val isMaintenance:Boolean,
    val maintenanceScheduleEndTime:String,
    val maintenanceScheduleStartTime:String,
    val maintenanceTimeZone:String,
    val maintenanceType:String,
    val product:Int,
    val productName:String,
    val type:Int
)
