package com.v9.app.data.services.model.response.message

/**
 * Number of unread inbox mails (unread message count total).
 */
data class GetUnreadInboxCountResponse(
    val umcTotal: Int
)
