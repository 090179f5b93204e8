/*
 * Pairs a thread id with an outbox id, both non-null strings.
 */
package com.v9.app.data.services.model.request.message

data class MessageIdentity(
    val messageThreadIds: String,
    val messageOutboxIds: String
)
