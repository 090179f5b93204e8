package com.v9.app.data.services.model.response.message

/**
 * Reply to marking every inbox mail as read.
 */
data class ReadAllResponse(
    val result: Boolean
)
