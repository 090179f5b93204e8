/*
 * Bundles a nullable draft id, an integer category, subject, content, a nullable attachment list
 * and ssoToken as read-only fields.
 */
package com.v9.app.data.services.model.request.message.draft

import com.v9.app.domain.entity.message.AttachmentMessage

data class CreateDraftMessageRequest(
    val draftMessageId: String?,
    val messageCategory: Int,
    val subject: String,
    val content: String,
    val attachments: List<AttachmentMessage>?,
    val ssoToken: String
)
