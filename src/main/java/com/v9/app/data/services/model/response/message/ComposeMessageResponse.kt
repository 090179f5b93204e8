package com.v9.app.data.services.model.response.message

/** Reply body of Message/composemessage: whether the mail was sent. */
data class ComposeMessageResponse(
    val result: Boolean,
)
