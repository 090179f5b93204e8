/*
 * Pairs a payload of any type with a string t; both are mutable.
 */
package com.v9.app.data.services.model.base

data class V9Request<T>(
    var body: T,
    var t: String,
)
