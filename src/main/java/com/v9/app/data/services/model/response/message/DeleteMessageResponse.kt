package com.v9.app.data.services.model.response.message

/**
 * Reply to deleting mails or a draft.
 */
data class DeleteMessageResponse(
    val result: Boolean
)
