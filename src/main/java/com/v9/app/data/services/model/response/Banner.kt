/*
 * Pairs a banner's type string with the Info payload it carries.
 */
package com.v9.app.data.services.model.response

data class Banner(
    val type: String,
    val info: Info
)
