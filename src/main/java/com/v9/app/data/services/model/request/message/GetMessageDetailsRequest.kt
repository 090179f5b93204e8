/*
 * Requests message details by thread id, where the outbox id may be null.
 */
package com.v9.app.data.services.model.request.message

data class GetMessageDetailsRequest(
    val messageThreadId: String,
    val messageOutboxId: String?,
    val ssoToken: String
)
