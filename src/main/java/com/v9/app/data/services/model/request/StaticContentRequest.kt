/*
 * Holds an app OS type code, a language code and a token as one immutable value.
 */
package com.v9.app.data.services.model.request

data class StaticContentRequest(
    val appOsType: Int,
    val langCode: String,
    val ssoToken: String
)
