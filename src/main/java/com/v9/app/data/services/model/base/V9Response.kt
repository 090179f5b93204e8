/*
 * Wraps a typed body with nullable code, message, t and maintenance details.
 */
package com.v9.app.data.services.model.base

data class V9Response<T>(
    val body: T,
    val code: String?,
    val maintenanceChannel: Maintenance?,
    val message: String?,
    val t: String?
)
