/*
 * Request wrapper that pairs a required maintenance request body with the t string.
 */
package com.n8.sbk.model.appmodel.general

data class RequestProductMaintenanceModel(
    val body: BodyRequestProductMaintenance,
    val t: String
)
