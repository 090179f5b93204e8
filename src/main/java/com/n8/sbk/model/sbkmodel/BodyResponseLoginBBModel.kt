/*
 * Login response holding a token plus the API and push server addresses.
 */
package com.n8.sbk.model.sbkmodel

data class BodyResponseLoginBBModel(
    val apiServerAddress: String,
    val pushServerAddress: String,
    val token: String
)
