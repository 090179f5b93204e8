/*
 * Bundles the Engb, Thth and Vivn values that a Banner carries.
 */
package com.v9.app.data.services.model.response

data class Info(
    val engb: Engb,
    val thth: Thth,
    val vivn: Vivn
)
