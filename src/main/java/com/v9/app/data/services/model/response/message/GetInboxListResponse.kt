package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.InboxOutboxDraft

/**
 * The member's received mail threads.
 */
data class GetInboxListResponse(
    val inboxList: List<InboxOutboxDraft>
)
