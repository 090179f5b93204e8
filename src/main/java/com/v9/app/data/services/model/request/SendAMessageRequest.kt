/*
 * Immutable pair of message text and ssoToken, compared field by field.
 */
package com.v9.app.data.services.model.request

data class SendAMessageRequest(
    val message: String,
    val ssoToken: String
)
