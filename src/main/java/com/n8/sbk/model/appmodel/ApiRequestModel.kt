/*
 * Wraps a request payload of any type T together with a string field t.
 */
package com.n8.sbk.model.appmodel

data class ApiRequestModel<T>(

    val t: String,
    val body: T
)
