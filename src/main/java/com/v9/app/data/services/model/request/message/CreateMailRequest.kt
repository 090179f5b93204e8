/*
 * Carries the category, subject, content, optional attachments and token of a request to create a
 * mail.
 */
package com.v9.app.data.services.model.request.message

import com.v9.app.domain.entity.message.AttachmentMessage

/**
 * The draft id and the attachment list may both be null.
 */
data class CreateMailRequest(
    val draftMessageId: String?,
    val messageCategory: Int,
    val messageSubject: String,
    val messageContent: String,
    val messageAttachmentFile: List<AttachmentMessage>?,
    val ssoToken: String
)
