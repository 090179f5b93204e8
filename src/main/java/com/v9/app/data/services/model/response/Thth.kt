/*
 * Holds a single url string and nothing else.
 */
package com.v9.app.data.services.model.response

data class Thth(
    val url: String,
)
