/*
 * Carries a reply's category, subject, content, optional attachments and token, addressed by
 * thread and outbox id.
 */
package com.v9.app.data.services.model.request.message

import com.v9.app.domain.entity.message.AttachmentMessage

/**
 * Both ids are required here, unlike the nullable outbox id in the details request.
 */
data class MessageReplyRequest(
    val messageCategory: Int,
    val messageSubject: String,
    val messageThreadId: String,
    val messageOutboxId: String,
    val messageContent: String,
    val messageAttachmentFile: List<AttachmentMessage>?,
    val ssoToken: String
)
