package com.v9.app.data.services.model.response.message

/** Reply body of Message/deletemessage and Message/deletedraftmessage. */
data class DeleteMessageResponse(
    val result: Boolean,
)
