package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.InboxOutboxDraft

/**
 * The member's saved drafts; each entry carries its draftMessageId.
 */
data class GetDraftListResponse(
    val messageList: List<InboxOutboxDraft>
)
