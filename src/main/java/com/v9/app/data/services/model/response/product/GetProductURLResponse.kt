/*
 * Holds a maintenance flag, a result string and a nullable value.
 */
package com.v9.app.data.services.model.response.product

data class GetProductURLResponse(
    val isMaintenance: Boolean,
    val result: String,
    val value: String?
)
