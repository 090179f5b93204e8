package com.v9.app.data.services.model.response.message

/**
 * Reply to composing a mail and to saving a draft. On a rejected send, maxMessagePerDay and messageWaitingTime (in
 * minutes) fill the daily-limit and waiting-time messages.
 */
data class ComposeMessageResponse(
    val result: Boolean,
    val maxMessagePerDay: Int?,
    val messageWaitingTime: Int?,
)
