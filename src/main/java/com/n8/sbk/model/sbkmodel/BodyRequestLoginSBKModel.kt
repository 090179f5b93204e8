/*
 * Login request body carrying a channel ID, SSO token, time zone and language code.
 */
package com.n8.sbk.model.sbkmodel

data class BodyRequestLoginSBKModel(
    val channelId: Int,
    val ssoToken: String,
    val timeZone: String,
    val langCode: String
)
