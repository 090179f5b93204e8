/*
 * Holds one message with its attachments, read state, sender side and creation details.
 */
package com.v9.app.domain.entity.message

data class Message(
    val attachment: List<Attachment>,
    val dateCreated: String,
    val isMessageFromMember: Boolean,
    val isRead: Boolean,
    val messageContent: String,
    val messageId: String,
    val userCreated: String,
)
