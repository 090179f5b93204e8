package com.v9.app.data.services.model.response.message

import com.v9.app.domain.entity.message.InboxOutboxDraft

/**
 * The mails the member has sent.
 */
data class GetOutboxListResponse(
    val outboxList: List<InboxOutboxDraft>
)
