/*
 * Holds a product maintenance response: the body may be null, but the channel maintenance details,
 * code, message and device IP are always present.
 */
package com.n8.sbk.model.appmodel.general

data class GetProductMaintenanceModel(
    val body: BodyGetProductMaintenance?,
    val code: String,
    val deviceIP: String,
    val maintenanceChannel: MaintenanceChannel,
    val message: String,
    val t: String
)
