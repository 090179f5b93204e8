/*
 * Wraps a single url string, which Info holds as its engb field.
 */
package com.v9.app.data.services.model.response

data class Engb(
    val url: String
)
